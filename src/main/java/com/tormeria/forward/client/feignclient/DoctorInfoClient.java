/*
 * Declares a Spring Cloud OpenFeign client. Spring builds its implementation, and each method
 * becomes one HTTP call to the service registered as "byh-doctor-basedata". The empty path adds no
 * prefix, so each mapping string is the full server route. POST methods with @RequestBody send
 * their argument as the JSON request body. GET methods, and getDoctorList, put their @RequestParam
 * values in the query string. Results mostly come wrapped in BaseResponse, with PageResult inside
 * for paged queries. When a call fails and Feign's circuit-breaker support is on,
 * DoctorInfoClientFallBack supplies the substitute result. The interface holds no state, and the
 * methods need no call order.
 */
package com.tormeria.forward.client.feignclient;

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
import com.tormeria.forward.client.fallback.DoctorInfoClientFallBack;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for the doctor base data service.
 */
@FeignClient(value = "byh-doctor-basedata",path = "",fallbackFactory =DoctorInfoClientFallBack.class)
public interface DoctorInfoClient {
    /**
     * 查询医生基本信息
     */
    @ApiOperation(value = "查询医生基本信息",notes = "feign服务消费")
    @RequestMapping(value = "/doctor/queryBaseInfoById", method = RequestMethod.POST)
    BaseResponse<DocBaseInfoVo> queryBaseInfoById(@RequestBody @Validated QueryDocBaseInfoDTO queryDocBaseInfoDTO);

    /**
     * 获取医生设备账户信息
     */
    @ApiOperation(value = "获取医生设备账户信息",notes = "feign服务消费，用于消息通知")
    @RequestMapping(value = "/doctor/queryDocDeviceId",method = RequestMethod.POST)
    BaseResponse<QueryDocDeviceIdRes> queryDocDeviceId(@RequestBody @Validated QueryDocDeviceIdReq queryDocDeviceIdReq);
    /**
     * 查询医生的信和头像
     */
    @ApiOperation(value = "查询医生的信和头像",notes = "feign，用于im列表信息完善")
    @RequestMapping(value = "/doctor/queryDoctorImInfos",method = RequestMethod.POST)
    BaseResponse<List<ImInfosRes>> queryDoctorImInfos(@RequestBody @Validated ImInfosReq imInfosReq);

    /**
     * 查询医生和团队的信息
     */
    @ApiOperation(value = "查询医生和团队的信息",notes = "feign，用于查询就诊记录列表信息完善")
    @RequestMapping(value = "/doctor/feign/queryDocAndTeamInfo",method = RequestMethod.POST)
    BaseResponse <FeignQueryDocAndTeamInfoVo> feignQueryDocAndTeamInfo(@RequestBody FeignQueryDocAndTeamInfoDTO feignQueryDocAndTeamInfoDTO);


    /**
     * 批量查询医生姓名
     */
    @ApiOperation(value = "批量查询医生姓名",notes = "feign,用于移交操作查询医生名字")
    @RequestMapping(value = "/doctor/feign/queryDoctorNameBatch",method = RequestMethod.POST)
    BaseResponse <List<DoctorNameAndBaseInfo>> queryDoctorNameBatch(@RequestBody DoctorIdBatch doctorIdBatch);

    /**
     * 查询医生或团队详细信息
     */
    @ApiOperation(value = "查询医生或团队详细信息", notes = "feign服务消费")
    @RequestMapping(value = "/doctor/findDoctorOrTeamInfo", method = RequestMethod.POST)
    BaseResponse<List<DoctorInfoForBaseVo>> findDoctorOrTeamInfo(@Validated @RequestBody List<QueryDoctorAndTeamInfoDTO> queryDoctorAndTeamInfoDTOs);

    /**
     * 查询医生的详细信息
     * 这里的科室为标准二级科室
     */
    @ApiOperation(value = "查询医生的详细信息", notes = "feign服务消费(这里的科室为标准二级科室)")
    @RequestMapping(value = "/doctor/findDoctorAllInfo", method = RequestMethod.POST)
    BaseResponse<DoctorAllInfoVo> findDoctorAllInfo(@Validated @RequestBody DocAllInfoDto docAllInfoDto);

    /**
     * Fetches the doctor's HIS employee number and hospital code, as the operation label says. The
     * QueryCodeInfoReq is posted as the body, and the caller unwraps a QueryCodeInfoRes from the
     * BaseResponse. Feign does not check routes at startup. If this path string stops matching the
     * server route, the mismatch only shows up as an HTTP error when the call runs.
     */
    @ApiOperation(value = "查询医生his工号和医院编码", notes = "feign")
    @RequestMapping(value = "/doctor/queryCodeInfo", method = RequestMethod.POST)
    BaseResponse<QueryCodeInfoRes> queryCodeInfo(@Validated @RequestBody QueryCodeInfoReq queryCodeInfoReq);

    /**
     * Gets the doctor data that IM push messages need. The whole QueryDoctorImInformInfoReq goes
     * in the body, and the answer is a List. That means one request can come back with entries for
     * more than one person. Nothing in this interface limits or orders that list, so callers get
     * it exactly as the remote side builds it.
     */
    @ApiOperation(value = "查询im推送所需医生信息", notes = "feign调用")
    @RequestMapping(value = "/doctor/queryPersonImInformInfos", method = RequestMethod.POST)
    BaseResponse<List<DoctorImInformInfo>> queryPersonImInformInfos(@Validated @RequestBody QueryDoctorImInformInfoReq queryDoctorImInformInfoReq);

    /**
     * Resolves one doctor name per call: the body is a DoctorAccountReq and the result is a single
     * DoctorNameInfoVo, not a list. For several doctors at once, queryDoctorNameBatch takes a
     * DoctorIdBatch and returns a list of DoctorNameAndBaseInfo. That method is keyed by doctor
     * ids rather than by account.
     */
    @ApiOperation(value = "根据医生账号查询医生姓名", notes = "feign")
    @RequestMapping(value = "/doctor/selectDoctorNameByPhone", method = RequestMethod.POST)
    BaseResponse<DoctorNameInfoVo> selectDoctorNameByPhone(@Validated @RequestBody DoctorAccountReq doctorAccountReq);

    @ApiOperation(value = "后台管理订单详情：医生信息", notes = "feign")
    @RequestMapping(value = "/doctor/queryDoctorInfoForBank", method = RequestMethod.POST)
    BaseResponse<DoctorNameAndOrganNameRes> queryDoctorInfoForBank(@RequestBody DoctorIdVo doctorIdVo);

    /**
     * 根据业务 + 机构/科室/姓名分页查询医生
     *
     * @param params 查询参数
     */
    @ApiOperation(value = "根据业务 + 机构/科室/姓名分页查询医生", notes = "基础数据查询")
    @RequestMapping(value = "/doctor/basedata/list", method = RequestMethod.POST)
    BaseResponse<PageResult<DocInfoVO>> listBaseData(@RequestBody ListDoctorReq params);

    /**
     * 根据医生Id查询医生详细信息(多机构信息全部返回)
     *
     * @param params 查询参数
     */
    @ApiOperation(value = "根据医生Id查询医生详细信息(多机构信息全部返回)", notes = "根据医生Id查询医生详细信息")
    @RequestMapping(value = "/doctor/details", method = RequestMethod.POST)
    BaseResponse<DoctorDetailsVO> queryDocBaseData(@RequestBody DoctorQueryParam params);


    /**
     * 根据医生Id，机构Id查询医生信息
     *
     * @param params 查询参数
     */
    @ApiOperation(value = "根据医生Id，机构Id查询医生信息", notes = "执业机构下查询")
    @RequestMapping(value = "/doctor/organ/details", method = RequestMethod.POST)
    BaseResponse<DoctorDetailsVO> queryDocBaseDataInOrgan(@RequestBody DoctorQueryParam params);


    /**
     * 医生二维码查询接口
     *
     * @param shareCodeQueryReqVO 请求VO
     */
    @ApiOperation(value = "医生二维码查询接口", notes = "医生二维码查询接口")
    @RequestMapping(value = "/doctor/sharecode/query", method = RequestMethod.POST)
    BaseResponse<ShareCodeQueryRespVO> queryShareCode(@RequestBody ShareCodeQueryReqVO shareCodeQueryReqVO);

    /**
     * 查询医生人事信息
     *
     * @param queryPersonnelInfoReq 请求VO
     * @return 医生人事信息
     */
    @ApiOperation("查询医生人事信息")
    @RequestMapping(value = "/doctor/personnel/detail", method = RequestMethod.POST)
    BaseResponse<PersonnelInfo> queryPersonnelInfo(@RequestBody QueryPersonnelInfoReq queryPersonnelInfoReq);

    /**
     * 查询在线门诊医生列表
     *
     * @param doctorQueryParam 查询参数
     */
    @ApiOperation("查询在线门诊医生列表")
    @RequestMapping(value = "/doctor/organ/list", method = RequestMethod.POST)
    BaseResponse<PageResult<DoctorDetailsVO>> queryDocBaseDataList(@RequestBody DoctorQueryParam doctorQueryParam);



	/**
	 * 根据医生id查询信息
	 */
	@ApiOperation("根据医生id查询信息")
	@GetMapping("/doctor/getDoctorInfo")
	BaseResponse<DoctorBaseInfoDTO> getDoctorInfo(@RequestParam("doctorId") Long doctorId, @RequestParam("organId") String organId);


    /**
     * 根据医生id集合查询信息
     */
    @ApiOperation("根据医生id集合查询信息")
    @GetMapping("/doctor/getDoctorInfo/list")
    BaseResponse<List<DoctorBaseInfoDTO>> getDoctorInfoList(@RequestParam("doctorIdList") List<Long> doctorIdList,@RequestParam("organId") String organId);


	/**
	 * 分页获取医生基本信息
	 */
	@ApiOperation("分页获取医生基本信息")
	@PostMapping("/doctor/getDoctorBaseInfoPage")
	BaseResponse<PageResult<DoctorDetailsVO>> getDoctorBaseInfoPage(@RequestBody DoctorQueryReq doctorQueryReq);

    /**
     * 根据医生名称模糊匹配获取ids
     */
    @ApiOperation("根据医生名称模糊匹配获取ids")
    @GetMapping("/doctor/queryDoctorIds")
    BaseResponse<String> queryDoctorIds(@RequestParam("organId") Long organId,@RequestParam("doctorName") String doctorName);

    /**
     * 根据医院科室查询医生
     */
    @ApiOperation("查询医院科室医生")
    @GetMapping("/doctor/getDepartmentDoctor")
    BaseResponse<List<DoctorEntity>> getDepartmentDoctor(@RequestParam("organId") Long organId, @RequestParam("deptId") Long deptId);

    /**
     * 查询单个医生信息
     * 这里的科室为医院科室
     */
    @ApiOperation(value = "查询单个医生信息", notes = "这里的科室为医院科室")
    @GetMapping("/doctor/getSingleDoctorInfo")
    BaseResponse<DoctorAllInfoVo> getSingleDoctorInfo(@RequestParam("doctorId") Long doctorId, @RequestParam("organId") Long organId);

    /**
     * 查询特定医院开通特定服务的医生
     * @param serviceCode 服务code
     */
    @GetMapping("/doctor/getOpenServiceDoctor")
    @ApiOperation("查询特定医院开通特定服务医生")
    BaseResponse<List<DoctorNameVo>> getOpenServiceDoctor(@RequestParam("hospitalIds") List<Long> hospitalIds, @RequestParam("serviceCode") String serviceCode);

    /**
     * 查询标准科室开通特定服务医生
     * @param appCode 应用code
     * @param stdDeptId 标准科室id
     * @param serviceCode 服务code
     */
    @GetMapping("/doctor/getStdDeptAndServiceOpenDoctor")
    @ApiOperation("查询标准科室开通特定服务医生")
    BaseResponse<List<BaseDoctorInfoVo>> getStdDeptAndServiceOpenDoctor(@RequestParam("appCode") String appCode, @RequestParam("stdDeptId") Long stdDeptId, @RequestParam("serviceCode") String serviceCode);

    /**
     * 根据医生名称模糊查询，分页查询医生科室
     */
    @PostMapping("/doctor/getDoctorAndDepartmentByDoctorName")
    @ApiOperation("服务包执行人详细信息")
    BaseResponse<PageResult<ExecutorInformationVO>> getDoctorAndDepartmentByDoctorName(@RequestBody ExecutorInformationQuery executorInformationQuery);


    /**
     * 分页查询医生基本信息-新
     */
    @ApiOperation("分页查询医生信息-新")
    @PostMapping("/doctor/getOrganDoctorPage")
    BaseResponse<PageResult<DoctorBasicInfoVo>> getOrganDoctorPage(@RequestBody DoctorInfoQuery doctorInfoQuery);

    /**
     * 分页查询开通服务医生
     */
    @ApiOperation("分页查询开通服务医生")
    @PostMapping("/doctor/getBusinessDoctorPage")
    BaseResponse<PageResult<DoctorBasicInfoVo>> getBusinessDoctorPage(@RequestBody BusinessDoctorPageQuery businessDoctorPageQuery);


    /**
     * Posts the same DoctorInfoQuery type as getOrganDoctorPage, but to a different route. Its
     * rows are BaseDoctorInfoVo instead of DoctorBasicInfoVo. The label speaks of a list, yet the
     * result is a PageResult, so callers take the rows from the page wrapper inside BaseResponse.
     * The same query object can be sent to both methods, but the two answers cannot be merged
     * directly because their row types differ.
     */
    @PostMapping("/doctor/getOrganDoctorList")
    @ApiOperation("查询医生基本信息列表")
    BaseResponse<PageResult<BaseDoctorInfoVo>> getOrganDoctorList(@RequestBody DoctorInfoQuery doctorInfoQuery);

    /**
     * 分页查询中日在线复诊医生
     */
    @ApiOperation("分页查询中日在线复诊医生")
    @PostMapping("/doctor/querydoctorzxmz")
    BaseResponse<PageResult<DoctorBasicInfoVo>> queryDoctorZxmz(@RequestBody ZxmzDoctorPageQuery zxmzDoctorPageQuery);

    @PostMapping("/doctor/getDoctorList")
    @ApiOperation("查询复诊导诊医生列表")
    GuideBaseResponse<List<GuideDoctorInfoVo>> getDoctorList(@RequestParam("deptId")String deptId,
                                                             @RequestParam("hosId")String hosId,
                                                             @RequestParam("branchId")String branchId);

}
