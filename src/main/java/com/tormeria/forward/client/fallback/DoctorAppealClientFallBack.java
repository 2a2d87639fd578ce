/*
 * Supplies the DoctorAppealClient used when a remote appeal call fails. create reduces the Hystrix
 * failure cause to a message string, and every method of the returned anonymous client logs that
 * string at info level and answers with BaseResponse.error(IError.FEIGN_FAIL). Arguments are
 * ignored, so checks, queries, status updates and log inserts all fail the same way.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.CheckAppealDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.tormeria.forward.client.feignclient.DoctorAppealClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DoctorAppealClientFallBack implements FallbackFactory<DoctorAppealClient> {
    private static final Logger log = LoggerFactory.getLogger(DoctorAppealClientFallBack.class);
    @Override
    public DoctorAppealClient create(Throwable throwable) {
        // Only the localized message survives, not the stack trace; a null throwable logs an empty
        // cause and a null message logs as null.
        String causeMsg = throwable==null?"":throwable.getLocalizedMessage();
        return new DoctorAppealClient() {
            @Override
            public BaseResponse<String> checkAppeal(CheckAppealDTO checkAppealDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<Map> queryAppealAllInfo(AppealAllInfoDTO appealAllInfoDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<AppealDetailVO> queryAppealDetailInfo(AppealDetailDTO appealDetailDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<AppealEntity> updateDealStatus(UpdateDealStatusDTO updateDealStatusDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<AppealEntity> getAppealByServLogId(String servLogId) {
                // servLogId is not logged, so the failed lookup can only be traced through the
                // cause message.
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<String> insertAppLog(AppealDTO appealDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
        };
    }
}
