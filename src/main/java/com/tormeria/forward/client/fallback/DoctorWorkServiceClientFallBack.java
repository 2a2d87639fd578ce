/*
 * Builds a substitute DoctorWorkServiceClient when a call fails: Feign's Hystrix support passes
 * the failure to create, which reads its message once and returns an implementation whose methods
 * each log that message and answer with a FEIGN_FAIL error response instead of throwing.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.tormeria.forward.client.feignclient.DoctorWorkServiceClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DoctorWorkServiceClientFallBack implements FallbackFactory<DoctorWorkServiceClient> {
    private static final Logger log = LoggerFactory.getLogger(DoctorWorkServiceClientFallBack.class);


    @Override
    public DoctorWorkServiceClient create(Throwable throwable) {
        // A null cause gives an empty message, but a cause whose own message is null leaves
        // causeMsg null, which the log concatenation prints as "null".
        String causeMsg = throwable == null ? "" : throwable.getLocalizedMessage();

        return new DoctorWorkServiceClient() {
            @Override
            public BaseResponse saveDoctorWorkService(DoctorWorkingServiceReq doctorWorkingServiceReq) {
                // The request argument is ignored, and the caller receives only the error code, so
                // this info-level log line is the only place the cause text appears.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse getWorkServiceList(Long doctorId, Long organId) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse saveDoctorServiceAccess(DoctorWorkingServiceReq doctorWorkingServiceReq) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

        };
    }

}
