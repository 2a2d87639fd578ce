// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.vo;

import lombok.Data;

@Data
public class AppealDetailVO {
    private Long appealId;
    private String servLogId;
    private Long doctorId;
    private Integer dealStatus;
}
