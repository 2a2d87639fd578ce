// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class BaseDTO {
    private Long organId;
    private Long deptId;
    private String doctorName;
}
