// Stand-in for the maker's framework error codes: only the one the fallback factories use.
package com.tormeria.framework.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum IError {
    FEIGN_FAIL(503, "远程服务调用失败");

    private final Integer code;
    private final String message;
}
