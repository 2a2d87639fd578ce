// Stand-in for the guide-service response wrapper of the byh-doctor-basedata API; it mirrors
// BaseResponse's fields.
package com.garretro.api.pojo.base.vo.basedata;

import lombok.Data;

@Data
public class GuideBaseResponse<T> {
    private Integer code;
    private String message;
    private T data;
}
