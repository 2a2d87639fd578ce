// Stand-in for a class of the byh-doctor-basedata API that this library imports; it holds
// only the fields the clients and the stand-in server use.
package com.garretro.api.pojo.base.dto.organ;

import lombok.Data;

@Data
public class OrganInfoByOrganCodeReq {
    private String organCode;
}
