/*
 * Builds a substitute OrganInfoClient when a call to it fails: Feign's Hystrix support passes the
 * failure to create, which turns the Throwable into a message string and returns an anonymous
 * implementation. Each method of that implementation ignores its arguments, logs the captured
 * message at info level and returns a FEIGN_FAIL error response, so callers get a value they must
 * check rather than an exception.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.bo.OrganWorkServiceBo;
import com.garretro.api.pojo.base.dto.organ.OrganIdVo;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByIdReq;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByOrganCodeReq;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByOrganCodeRes;
import com.garretro.api.pojo.base.dto.orgnazition.ListDeptDoctorDTO;
import com.garretro.api.pojo.base.entity.OrganWorkingServiceEntity;
import com.garretro.api.pojo.base.vo.OrganInfoByCodeReq;
import com.garretro.api.pojo.base.vo.OrganServiceInfoVo;
import com.garretro.api.pojo.base.vo.OrganizationEntity;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorListInfoVO;
import com.garretro.api.pojo.base.vo.doctor.ListDoctorParamVO;
import com.garretro.api.pojo.base.vo.doctor.OrganIdReqVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptIdVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.StandDeptReqVO;
import com.garretro.api.pojo.base.vo.doctor.StandardDeptResVO;
import com.garretro.api.pojo.base.vo.organization.DepartmentVO;
import com.garretro.api.pojo.base.vo.organization.DeptCountVO;
import com.garretro.api.pojo.base.vo.organization.ListDeptParamVO;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganServiceInfoVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.base.vo.organization.QueryDeptParamVO;
import com.garretro.api.pojo.base.vo.organization.QueryOrganParamVO;
import com.garretro.api.pojo.dto.BaseDTO;
import com.tormeria.forward.client.feignclient.OrganInfoClient;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Declared as a Spring component so the container holds one instance, which builds a new fallback
 * client on each call to create.
 */
@Component
public class OrganInfoClientFallBack implements FallbackFactory<OrganInfoClient> {
    /**
     * One static logger serves every fallback instance, so entries from different failures are
     * told apart only by the message text.
     */
    private static final Logger log = LoggerFactory.getLogger(OrganInfoClientFallBack.class);

    @Override
    public OrganInfoClient create(Throwable throwable) {
        // Computed once per failure and captured by the anonymous class, so every method on this
        // fallback reports the same cause; a null Throwable gives an empty string, while a null
        // message from a real Throwable stays null and logs as "null".
        String causeMsg = throwable == null ? "" : throwable.getLocalizedMessage();
        // A fresh anonymous client is built for each failure, and it holds no state beyond
        // causeMsg, so methods can run in any order.
        return new OrganInfoClient() {
            @Override
            public BaseResponse<List<OrganizationVo>> queryOrganizations(String appCode) {
                // Each method repeats this pattern: log the cause, then return the shared
                // FEIGN_FAIL error in place of the list the remote call would give.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganizationVo>> getAreaOrganization(String cityCode, String serviceCode, String appCode) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganizationVO>> fuzzyQueryOrganizations(ListOrganParamVO listOrganParamVO) {
                // The fuzzy search parameters are dropped; no partial or cached result is
                // returned.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(ListOrganParamVO listOrganParamVO) {
                // The paged variant also returns an error response rather than an empty
                // PageResult, so a caller that reads the page without checking for an error gets
                // no page data.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<OrganizationVO> queryOrganByOrganId(QueryOrganParamVO queryOrganParamVO) {
                // Single-object lookups fail the same way as list lookups, so a missing
                // organization and a failed call can be told apart only by the error code.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganId(ListDeptParamVO listDeptParamVO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganIdAndName(ListDeptParamVO listDeptParamVO) {
                // The name filter in the parameter object plays no part, and the outcome is the
                // same as for the search by organization alone.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DepartmentVO> getDeptInfoById(QueryDeptParamVO queryDeptParamVO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DoctorListInfoVO>> listDeptBaseData(ListDoctorParamVO listDoctorParamVO) {
                // Doctor list requests share the department error path and carry no
                // doctor-specific code.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(StandDeptReqVO standDeptReqVO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DeptCountVO> queryDeptCountByOrganId(OrganIdReqVO organIdReqVO) {
                // A count lookup also returns an error rather than a zero count, which keeps a
                // failed call distinct from an organization with no departments.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(StandDeptIdVO standDeptIdVO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganServiceInfoVO>> queryOrganServiceInfo(BaseDTO baseDTO) {
                // Requests built on the shared BaseDTO parameter are handled the same as those
                // with dedicated parameter types.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DepartmentVO>> listNetworkClinicDepartment(BaseDTO baseDTO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DoctorDetailsVO>> listDoctorInfo(BaseDTO baseDTO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<PageResult<DoctorDetailsVO>> listDeptDoctorInfo(ListDeptDoctorDTO listDeptDoctorDTO) {
                // Paged doctor listing fails like the paged organization search, with no empty
                // page returned.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DoctorDetailsVO>> fuzzyListDoctor(BaseDTO baseDTO) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganWorkingServiceEntity>> queryOrganServiceByOrganId(OrganIdVo organIdVo) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<Integer>> queryOgranServTypeByOrganId(OrganIdVo organIdVo) {
                // The list of service type integers is not returned as empty on failure; callers
                // receive the error response.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<OrganInfoByOrganCodeRes> getOrganInfoByUrHospitalIdReq(OrganInfoByOrganCodeReq organInfoByOrganCodeReq) {
                // Lookup by external hospital identifier logs and fails like every other method
                // here.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<OrganizationVo> getOrganInfoById(OrganInfoByIdReq organInfoByIdReq) {
                // This overload takes a request object and declares an OrganizationVo payload; the
                // one taking a bare Long declares OrganizationEntity, and Java picks between them
                // by argument type.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<OrganizationVo> getOrganInfoByCode(OrganInfoByCodeReq organInfoByCodeReq) {
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<OrganServiceInfoVo>> listOrganServInfoByServCode(OrganWorkServiceBo organWorkServiceBo) {
                // Lookup of service information by service code gives the same FEIGN_FAIL response
                // and does not fall back to a broader query.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<OrganizationEntity> getOrganInfoById(Long organId) {
                // The Long overload of getOrganInfoById ignores organId and returns the same error
                // as the request-object overload.
                log.info("失败原因: " + causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

        };
    }

}
