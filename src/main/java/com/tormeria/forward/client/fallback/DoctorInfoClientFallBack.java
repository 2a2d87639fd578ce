/*
 * Feign's Hystrix support hands the failure cause to create, which keeps only its localized
 * message and returns a new anonymous DoctorInfoClient that closes over it. The methods share no
 * other state and need no call order. Every method except getDoctorList answers with
 * BaseResponse.error(IError.FEIGN_FAIL) under its own declared payload type, whether single
 * object, list or PageResult.
 */
package com.tormeria.forward.client.fallback;

import com.garretro.api.pojo.base.dto.DoctorBaseInfoDTO;
import com.garretro.api.pojo.base.dto.FeignQueryDocAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.basedata.ListDoctorReq;
import com.garretro.api.pojo.base.dto.doctor.DoctorIdBatch;
import com.garretro.api.pojo.base.dto.doctor.DoctorNameAndBaseInfo;
import com.garretro.api.pojo.base.dto.doctor.ImInfosReq;
import com.garretro.api.pojo.base.dto.doctor.QueryCodeInfoReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryDocDeviceIdReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDoctorAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.garretro.api.pojo.base.dto.verify.DocAllInfoDto;
import com.garretro.api.pojo.base.entity.DoctorEntity;
import com.garretro.api.pojo.base.query.BusinessDoctorPageQuery;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.query.ExecutorInformationQuery;
import com.garretro.api.pojo.base.query.QueryDoctorImInformInfoReq;
import com.garretro.api.pojo.base.query.ZxmzDoctorPageQuery;
import com.garretro.api.pojo.base.vo.BaseDoctorInfoVo;
import com.garretro.api.pojo.base.vo.DocBaseInfoVo;
import com.garretro.api.pojo.base.vo.DoctorAccountReq;
import com.garretro.api.pojo.base.vo.DoctorAllInfoVo;
import com.garretro.api.pojo.base.vo.DoctorIdVo;
import com.garretro.api.pojo.base.vo.DoctorImInformInfo;
import com.garretro.api.pojo.base.vo.DoctorInfoForBaseVo;
import com.garretro.api.pojo.base.vo.DoctorNameAndOrganNameRes;
import com.garretro.api.pojo.base.vo.DoctorNameInfoVo;
import com.garretro.api.pojo.base.vo.DoctorNameVo;
import com.garretro.api.pojo.base.vo.ExecutorInformationVO;
import com.garretro.api.pojo.base.vo.FeignQueryDocAndTeamInfoVo;
import com.garretro.api.pojo.base.vo.ImInfosRes;
import com.garretro.api.pojo.base.vo.QueryCodeInfoRes;
import com.garretro.api.pojo.base.vo.QueryDocDeviceIdRes;
import com.garretro.api.pojo.base.vo.basedata.DocInfoVO;
import com.garretro.api.pojo.base.vo.basedata.GuideBaseResponse;
import com.garretro.api.pojo.base.vo.doctor.DoctorBasicInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorDetailsVO;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryParam;
import com.garretro.api.pojo.base.vo.doctor.DoctorQueryReq;
import com.garretro.api.pojo.base.vo.doctor.PersonnelInfo;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryReqVO;
import com.garretro.api.pojo.base.vo.doctor.ShareCodeQueryRespVO;
import com.garretro.api.pojo.vo.GuideDoctorInfoVo;
import com.tormeria.forward.client.feignclient.DoctorInfoClient;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Fallback for DoctorInfoClient. Once a remote doctor call fails, each method of the client built
 * here logs the cause and hands back an error response without touching its arguments; for
 * getDoctorList that error is carried in a GuideBaseResponse.
 */
@Component
public class DoctorInfoClientFallBack implements FallbackFactory<DoctorInfoClient> {
    /**
     * One static logger serves every client that create builds.
     */
    private static final Logger log = LoggerFactory.getLogger(DoctorInfoClientFallBack.class);
    @Override
    public DoctorInfoClient create(Throwable throwable) {
        // The throwable and its cause chain are not kept, so log lines show the message alone.
        // With a null throwable the message is empty; with a null localized message the
        // concatenation logs the text null.
        String causeMsg = throwable==null?"":throwable.getLocalizedMessage();
        // Building the client per failure means concurrent failures with different causes each log
        // their own message.
        return new DoctorInfoClient() {
            @Override
            public BaseResponse<DocBaseInfoVo> queryBaseInfoById(QueryDocBaseInfoDTO queryDocBaseInfoDTO) {
                // Info level and only the cause are logged, so a failed lookup cannot be tied to
                // its queryDocBaseInfoDTO from this line.
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }
            // queryDocDeviceIdReq is never dereferenced, so a null request gets the same error
            // rather than an exception.
            @Override
            public BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(
                QueryDocDeviceIdReq queryDocDeviceIdReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // A list-typed method still returns the shared error response and builds no list of
            // its own.
            @Override
            public BaseResponse<List<ImInfosRes>> queryDoctorImInfos(ImInfosReq imInfosReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(FeignQueryDocAndTeamInfoDTO feignQueryDocAndTeamInfoDTO) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // doctorIdBatch is ignored whatever its size; a batch of one or of many fails alike.
            @Override
            public BaseResponse<List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(DoctorIdBatch doctorIdBatch) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // The whole list of queryDoctorAndTeamInfoDTOs fails together; no per-entry result is
            // produced.
            @Override
            public BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(List<QueryDoctorAndTeamInfoDTO> queryDoctorAndTeamInfoDTOs) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // The same error type serves getSingleDoctorInfo, which also declares a
            // DoctorAllInfoVo payload.
            @Override
            public BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(DocAllInfoDto docAllInfoDto) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // codeInfoReq is not read, so nothing about the requested code appears in the log.
            @Override
            public BaseResponse<QueryCodeInfoRes> queryCodeInfo(
                QueryCodeInfoReq codeInfoReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<List<DoctorImInformInfo>> queryPersonImInformInfos(QueryDoctorImInformInfoReq queryDoctorImInformInfoReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // The phone in doctorAccountReq is not logged, since only the cause message is
            // written.
            @Override
            public BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(DoctorAccountReq doctorAccountReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(DoctorIdVo doctorIdVo) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // Paged methods like this one build no PageResult; the paging fields in req are not
            // consulted.
            @Override
            public BaseResponse<PageResult<DocInfoVO>> listBaseData(ListDoctorReq req) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DoctorDetailsVO> queryDocBaseData(DoctorQueryParam req) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // Identical to queryDocBaseData despite the organ-scoped name: the DoctorQueryParam is
            // not read in either.
            @Override
            public BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(DoctorQueryParam doctorQueryParam) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<ShareCodeQueryRespVO> queryShareCode(ShareCodeQueryReqVO shareCodeQueryReqVo) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<PersonnelInfo> queryPersonnelInfo(QueryPersonnelInfoReq personnelInfoReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // Like the other PageResult methods, the page size and number in req do not affect the
            // error returned.
            @Override
            public BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(
                    DoctorQueryParam req) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // Neither doctorId nor organId is logged. To trace which doctor lookup failed, the
            // caller has to record them itself.
            @Override
            public BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(Long doctorId, String organId) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // An empty doctorIdList still yields FEIGN_FAIL rather than an empty result, so
            // callers cannot tell "no doctors" from "call failed" without checking the error.
            @Override
            public BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(List<Long> doctorIdList, String organId) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // doctorQueryReq is not read; the paged result is replaced entirely by the error
            // response.
            @Override
            public BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(DoctorQueryReq doctorQueryReq) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // organId and doctorName may be null without changing the result, because neither is
            // read.
            @Override
            public BaseResponse<String> queryDoctorIds(Long organId, String doctorName) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // Both ids are ignored, so a failure for one department looks the same as for any
            // other.
            @Override
            public BaseResponse<List<DoctorEntity>> getDepartmentDoctor(Long organId, Long deptId){
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(Long doctorId, Long organId){
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // An empty or null hospitalIds list gets the same error as a populated one.
            @Override
            public BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(List<Long> hospitalIds, String serviceCode) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // appCode, stdDeptId and serviceCode are all ignored, so no combination changes the
            // outcome.
            @Override
            public BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(String appCode, Long stdDeptId, String serviceCode) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // The doctor-name search in executorInformationQuery is not logged, only the cause.
            @Override
            public BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(ExecutorInformationQuery executorInformationQuery) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // getOrganDoctorPage and getBusinessDoctorPage share the DoctorBasicInfoVo page type
            // and fail identically.
            @Override
            public BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(DoctorInfoQuery doctorInfoQuery) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            @Override
            public BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(BusinessDoctorPageQuery businessDoctorPageQuery) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // This PageResult carries BaseDoctorInfoVo rather than DoctorBasicInfoVo, but the
            // error response is the same.
            @Override
            public BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(DoctorInfoQuery doctorInfoQuery) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // zxmzDoctorPageQuery is not read; the error is the only outcome.
            @Override
            public BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(ZxmzDoctorPageQuery zxmzDoctorPageQuery) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error(IError.FEIGN_FAIL);
            }

            // The guide response has no error form of its own, so it gets FEIGN_FAIL's code and
            // message.
            @Override
            public GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(String deptId, String hosId, String branchId) {
                log.info("失败原因: "+causeMsg);
                // A new GuideBaseResponse is built per call. Only code and message are set here,
                // so any other field keeps whatever the no-argument constructor leaves.
                GuideBaseResponse<List<GuideDoctorInfoVo>> response = new GuideBaseResponse<>();
                response.setCode(IError.FEIGN_FAIL.getCode());
                response.setMessage(IError.FEIGN_FAIL.getMessage());
                return response;
            }
        };
    }
}
