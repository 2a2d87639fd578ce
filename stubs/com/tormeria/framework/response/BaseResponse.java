// Stand-in for the maker's framework response wrapper: code, message, data, and the error form
// that the fallback factories return.
package com.tormeria.framework.response;

import lombok.Data;

@Data
public class BaseResponse<T> {
    private Integer code;
    private String message;
    private T data;

    public static <T> BaseResponse<T> error(IError error) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(error.getCode());
        response.setMessage(error.getMessage());
        return response;
    }
}
