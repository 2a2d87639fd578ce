// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.dto.doctor;

import lombok.Data;

@Data
public class QueryDoctorAndTeamInfoDTO {
    private Long doctorId;
    private Long teamId;
}
