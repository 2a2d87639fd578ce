// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.vo.doctor;

import java.util.List;

import lombok.Data;

@Data
public class DoctorPositionInfoVo {
    private Long doctorId;
    private String doctorName;
    private String organName;
    private String deptName;
    private List<String> serviceCode;
}
