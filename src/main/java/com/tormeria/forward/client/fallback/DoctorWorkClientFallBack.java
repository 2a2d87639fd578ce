/*
 * Supplies the DoctorWorkClient used when a remote doctor work call fails. create keeps the
 * failure's localized message, or an empty string when there is no throwable, and the returned
 * anonymous client's five methods each log it at info level and return
 * BaseResponse.error(IError.FEIGN_FAIL). No doctor id, service type or code is read, so every
 * check fails alike.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.tormeria.forward.client.feignclient.DoctorWorkClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DoctorWorkClientFallBack implements FallbackFactory<DoctorWorkClient> {
    private static final Logger log = LoggerFactory.getLogger(DoctorWorkClientFallBack.class);
    @Override
    public DoctorWorkClient create(Throwable throwable) {
        // A null localized message is kept as null and logged as the text null.
        String causeMsg = throwable==null?"":throwable.getLocalizedMessage();
        return new DoctorWorkClient() {
            @Override
            public BaseResponse<WorkInfoVo> getDoctorAuthInfo(Long doctorId) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(Long doctorId) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // serviceType is ignored, so this check and checkDoctorServiceByCode return the same
            // error for any input.
            @Override
            public BaseResponse<WorkServiceInfoVo> checkDoctorService(Long doctorId, String serviceType) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(Long doctorId, String serviceCode) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // All three identifiers are ignored; no DocServiceInfoDTO is built.
            @Override
            public BaseResponse<DocServiceInfoDTO> getDocServiceInfo(Long organId, Long doctorId, String serviceCode) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
        };
    }
}
