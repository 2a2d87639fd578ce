// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.dto;

import lombok.Data;

@Data
public class DoctorBaseInfoDTO {
    private Long doctorId;
    private String doctorName;
    private String organName;
    private String deptName;
}
