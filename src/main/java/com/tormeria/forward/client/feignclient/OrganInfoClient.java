/*
 * Declares the remote calls this application makes to the "byh-doctor-basedata" service to look up
 * organizations, their opened services, departments, standard departments and doctors. Spring
 * Cloud OpenFeign builds a runtime proxy for the interface, turning each method into an HTTP
 * request on the mapped path: most are POSTs that send a request object as the JSON body, and a
 * few send plain query parameters instead. Every reply is decoded into a BaseResponse wrapping the
 * payload type. The interface holds no state, and no call depends on another having run first. The
 * fallback factory named in the annotation supplies substitute results when a call fails, provided
 * Feign's fallback support is enabled. The two getOrganInfoById overloads share one path but
 * differ by HTTP method, so each maps to a different server endpoint: the POST form takes an
 * OrganInfoByIdReq body and returns OrganizationVo, while the GET form takes an organId query
 * parameter and returns OrganizationEntity.
 */
package com.tormeria.forward.client.feignclient;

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
import com.tormeria.forward.client.fallback.OrganInfoClientFallBack;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>机构信息</p>
 */
@FeignClient(value = "byh-doctor-basedata", fallbackFactory = OrganInfoClientFallBack.class)
public interface OrganInfoClient {

    /**
     * 查询所有项目所归属的机构
     * @param appCode 应用编码
     * @return 结果
     */
    @ApiOperation(value = "查询全部机构",notes = "查询全部机构")
    @RequestMapping(value = "/organization/queryAllOrgans", method = RequestMethod.POST)
    BaseResponse<List<OrganizationVo>> queryOrganizations(@RequestParam("appCode") String appCode);



    /**
     * 查询医院已经开通的服务
     */
    @ApiOperation(value = "查询医院已经开通的服务",notes = "查询医院已经开通的服务")
    @RequestMapping(value = "/organization/queryOrganServiceByOrganId",method = RequestMethod.POST)
    BaseResponse<List<OrganWorkingServiceEntity> > queryOrganServiceByOrganId(@RequestBody @Validated OrganIdVo organIdVo);



    /**
     * 查询医院已经开通的服务种类
     */
    @ApiOperation(value = "查询机构已经开通的服务",notes = "feign消费")
    @RequestMapping(value = "/organization/queryOgranServTypeByOrganId",method = RequestMethod.POST)
    BaseResponse<List<Integer>> queryOgranServTypeByOrganId(@RequestBody @Validated OrganIdVo organIdVo);



    //查询机构信息
    @ApiOperation(value = "通过医院organCode查询医院信息",notes = "feign消费")
    @RequestMapping(value = "/organization/getOrganInfoByOrganCode",method = RequestMethod.POST)
    BaseResponse<OrganInfoByOrganCodeRes> getOrganInfoByUrHospitalIdReq(@RequestBody @Validated OrganInfoByOrganCodeReq organInfoByOrganCodeReq );

    //查询机构信息
    @ApiOperation(value = "通过医院ID查询医院信息",notes = "feign消费")
    @RequestMapping(value = "/organization/getOrganInfoById",method = RequestMethod.POST)
    BaseResponse<OrganizationVo> getOrganInfoById(@RequestBody @Validated OrganInfoByIdReq organInfoByIdReq );


    /**
     * Looks up an organization by code by POSTing an OrganInfoByCodeReq as the JSON body to
     * /organization/getOrganInfoByCode, and reads back an OrganizationVo. It is distinct from
     * getOrganInfoByUrHospitalIdReq, which uses a different request type and path
     * (/organization/getOrganInfoByOrganCode) and returns OrganInfoByOrganCodeRes. Picking the
     * wrong one sends a different payload to a different endpoint. The ApiOperation annotation is
     * only Swagger documentation metadata and has no effect on the request Feign sends.
     */
    @ApiOperation(value = "通过医院Code查询医院信息",notes = "feign消费")
    @RequestMapping(value = "/organization/getOrganInfoByCode",method = RequestMethod.POST)
    BaseResponse<OrganizationVo> getOrganInfoByCode(@RequestBody @Validated OrganInfoByCodeReq organInfoByCodeReq);


    /**
     *
     * 通过serCode查询机构业务
     */
    @ApiOperation(value = "通过serCode查询机构业务", notes = "通过serCode查询机构业务")
    @RequestMapping(value = "/organization/listOrganServInfoByServCode", method = RequestMethod.POST)
    BaseResponse<List<OrganServiceInfoVo>> listOrganServInfoByServCode(@RequestBody @Validated OrganWorkServiceBo organWorkServiceBo);


    /**
     * 查询全部机构(默认查询全部机构，支持模糊匹配organName传参)
     */
    @ApiOperation(value = "查询全部机构", notes = "默认查询全部机构，支持模糊匹配(organName传参)")
    @RequestMapping(value = "/organization/fuzzyQueryOrgans", method = RequestMethod.POST)
    BaseResponse<List<OrganizationVO>> fuzzyQueryOrganizations(@RequestBody ListOrganParamVO listOrganParamVO);



    /**
     * 查询全部机构(默认查询全部机构，支持模糊匹配organName传参)
     */
    @ApiOperation(value = "查询全部机构(分页)", notes = "默认查询全部机构，支持模糊匹配(organName传参)")
    @RequestMapping(value = "/organization/page/fuzzyQueryOrgans", method = RequestMethod.POST)
    BaseResponse<PageResult<OrganizationVO>> fuzzyQueryOrganizationsPage(@RequestBody ListOrganParamVO listOrganParamVO);

    /**
     * 根据医院Id查询医院信息
     */
    @ApiOperation(value = "根据医院Id查询医院信息", notes = "对应organ_id查询机构")
    @RequestMapping(value = "/organization/queryOrganById", method = RequestMethod.POST)
    BaseResponse<OrganizationVO> queryOrganByOrganId(@RequestBody QueryOrganParamVO queryOrganParamVO);



    /**
     * 根据医院Id查询科室列表
     */
    @ApiOperation(value = "根据医院Id查询科室列表", notes = "支持科室名称模糊查询")
    @RequestMapping(value = "/organization/queryDeptByOrganId", method = RequestMethod.POST)
    BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganId(@RequestBody ListDeptParamVO listDeptParamVO);

    /**
     * 根据医院Id和科室名称查询科室列表
     */
    @ApiOperation(value = "根据医院Id和科室名称查询科室列表", notes = "根据医院Id和科室名称查询科室列表")
    @RequestMapping(value = "/organization/queryDeptByOrganIdAndName", method = RequestMethod.POST)
    BaseResponse<List<DepartmentVO>> fuzzyListDeptByOrganIdAndName(@RequestBody ListDeptParamVO listDeptParamVO);

    /**
     * 根据科室Id查询科室信息
     */
    @ApiOperation(value = "根据科室Id查询科室信息", notes = "根据科室Id查询科室信息")
    @RequestMapping(value = "/organization/deptinfo", method = RequestMethod.POST)
    BaseResponse<DepartmentVO> getDeptInfoById(@RequestBody QueryDeptParamVO queryDeptParamVO);

    /**
     * 根据科室Id查询医生列表
     */
    @ApiOperation(value = "根据科室Id查询医生列表", notes = "支持医生名称模糊匹配")
    @RequestMapping(value = "/organization/deptdoctor/list", method = RequestMethod.POST)
    BaseResponse<List<DoctorListInfoVO>> listDeptBaseData(@RequestBody ListDoctorParamVO listDoctorParamVO);

    /**
     * 根据医院id查询标准一级科室及以下医院科室
     */
    @ApiOperation(value = "根据医院id查询标准一级科室及以下医院科室", notes = "国家一级科室名称模糊匹配")
    @RequestMapping(value = "/organization/queryStandDeptByOrganId", method = RequestMethod.POST)
    BaseResponse<List<StandardDeptResVO>> queryStandDeptByOrganId(@RequestBody StandDeptReqVO standDeptReqVO);

    /**
     * 根据医院id查询科室总数
     */
    @ApiOperation(value = "根据医院id查询科室总数", notes = "根据医院id查询科室总数")
    @RequestMapping(value = "/organization/queryDeptCountByOrganId", method = RequestMethod.POST)
    BaseResponse<DeptCountVO> queryDeptCountByOrganId(@RequestBody OrganIdReqVO organIdReqVO);

    /**
     * 根据标准科室id查询科室详情
     */
    @ApiOperation(value = "根据标准科室id查询科室详情", notes = "根据标准科室id查询科室详情")
    @RequestMapping(value = "/organization/queryStandDeptInfoById", method = RequestMethod.POST)
    BaseResponse<StandDeptInfoVO> queryStandDeptInfoById(@RequestBody StandDeptIdVO standDeptIdVO);
    /**
     * 根据organId查询医院的服务类型
     */
    @ApiOperation(value = "根据organId查询医院的服务类型", notes = "根据organId查询医院的服务类型")
    @RequestMapping(value = "/organization/organ/service", method = RequestMethod.POST)
    BaseResponse<List<OrganServiceInfoVO>> queryOrganServiceInfo(@RequestBody BaseDTO baseDTO);

    /**
     * 根据organId查询开通网络门诊的医生所在科室列表
     */
    @ApiOperation(value = "根据organId查询开通网络门诊的医生所在科室列表", notes = "根据organId查询开通网络门诊的医生所在科室列表")
    @RequestMapping(value = "/organization/list/networkClinic/dept", method = RequestMethod.POST)
    BaseResponse<List<DepartmentVO>> listNetworkClinicDepartment(@RequestBody BaseDTO baseDTO);

    /**
     * 根据医院科室deptId查询医生列表
     */
    @ApiOperation(value = "根据医院科室deptId查询医生列表", notes = "根据医院科室deptId查询医生列表")
    @RequestMapping(value = "/organization/list/doctor", method = RequestMethod.POST)
    BaseResponse<List<DoctorDetailsVO>> listDoctorInfo(@RequestBody BaseDTO baseDTO);

    /**
     * 根据科室/标准科室查询医生列表
     */
    @ApiOperation(value = "根据科室/标准科室查询医生列表", notes = "根据科室/标准科室查询医生列表")
    @RequestMapping(value = "/organization/dept/list/doctor", method = RequestMethod.POST)
    BaseResponse<PageResult<DoctorDetailsVO>> listDeptDoctorInfo(@RequestBody ListDeptDoctorDTO listDeptDoctorDTO);

    /**
     * 根据医生/科室/擅长或者医院查询医生列表
     */
    @ApiOperation(value = "根据医生/科室/擅长或者医院查询医生列表", notes = "根据医生/科室/擅长或者医院查询医生列表")
    @RequestMapping(value = "/organization/fuzzy/doctor", method = RequestMethod.POST)
    BaseResponse<List<DoctorDetailsVO>> fuzzyListDoctor(@RequestBody BaseDTO baseDTO);

    /**
     * 查询地区医院列表
     */
    @ApiOperation(value = "查询地区医院列表", notes = "根据市级地区查询医院")
    @GetMapping("/organization/getAreaOrganization")
    BaseResponse<List<OrganizationVo>> getAreaOrganization(@RequestParam(value = "cityCode", required = false)String cityCode,
                                                           @RequestParam(value = "serviceCode", required = false)String serviceCode,
                                                           @RequestParam(value = "appCode", required = false)String appCode);

    /**
     * 查询医院信息
     * @param organId 医院ID
     */
    @GetMapping("/organization/getOrganInfoById")
    @ApiOperation(value = "查询医院信息")
    BaseResponse<OrganizationEntity> getOrganInfoById (@RequestParam(value = "organId")Long organId);
}
