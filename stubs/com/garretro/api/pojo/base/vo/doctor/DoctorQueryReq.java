// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.vo.doctor;

import lombok.Data;

@Data
public class DoctorQueryReq {
    private Long organId;
    private Long deptId;
    private String doctorName;
    private Integer pageNum;
    private Integer pageSize;
}
