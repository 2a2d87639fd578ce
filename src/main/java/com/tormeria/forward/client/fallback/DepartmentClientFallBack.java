/*
 * Supplies the DepartmentClient that Feign's Hystrix support uses once a remote department call
 * fails or is short-circuited. create turns the failure cause into a message string and returns an
 * anonymous client that closes over it. Each of the six methods logs that message at info level
 * and returns BaseResponse.error(IError.FEIGN_FAIL); none reads its arguments or makes a remote
 * call, so no call order matters.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.tormeria.forward.client.feignclient.DepartmentClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean; it keeps no state between failures beyond the static logger, so one
 * instance can serve every failed call.
 */
@Component
public class DepartmentClientFallBack implements FallbackFactory<DepartmentClient> {
    private static final Logger log = LoggerFactory.getLogger(DepartmentClientFallBack.class);
    @Override
    public DepartmentClient create(Throwable throwable) {
        // A null throwable becomes an empty string. A throwable whose localized message is null
        // keeps that null, and string concatenation then logs it as the text null.
        String causeMsg = throwable==null?"":throwable.getLocalizedMessage();
        // A fresh client is built per failure, so each one logs the cause that produced it.
        return new DepartmentClient() {
            @Override
            public BaseResponse<List<DepartmentEntity>> findPopByOrganCode(OrganCodeReq organCodeReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DepartmentEntity>> listAllOrganDept(OrganIdReq organIdReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(FetchAdvisoryDeptReq fetchAdvisoryDeptReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganDeptInfoVO>> listOrganDept(OrganIdReq organIdReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<?> SynchronizeHisDeptInfo(SynHisDeptReq synHisDeptReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DepartmentEntity>> getHotDepartmentList(Long organId) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
        };
    }
}
