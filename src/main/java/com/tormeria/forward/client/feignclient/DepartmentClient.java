/*
 * Declares a Spring Cloud OpenFeign client for department calls to the byh-doctor-basedata
 * service. Spring builds a proxy from this interface, and each method becomes an HTTP request on
 * its mapped path, with the remote result returned inside a BaseResponse. When a call fails, the
 * named fallback factory can serve it instead, so that factory must supply this interface's
 * methods.
 */
package com.tormeria.forward.client.feignclient;

import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.tormeria.forward.client.fallback.DepartmentClientFallBack;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 科室管理
 * </p>
 */
@FeignClient(
        value = "byh-doctor-basedata",
        path = "",
        fallbackFactory = DepartmentClientFallBack.class
)
public interface DepartmentClient {

    /**
     *查询热门科室
     */
    @ApiOperation(value = "查询热门科室", notes = "查询热门科室")
    @RequestMapping(value = "/department/queryPopDept",method = RequestMethod.POST)
    BaseResponse<List<DepartmentEntity>> findPopByOrganCode(@RequestBody OrganCodeReq organCodeReq);

    /**
     * 根据医院id查出所有科室
     */
    @ApiOperation(value = "医院科室列表", notes = "根据医院查出所有科室列表")
    @RequestMapping(value = "/department/listAllOrganDept", method = RequestMethod.POST)
    BaseResponse<List<DepartmentEntity>> listAllOrganDept(@RequestBody OrganIdReq organIdReq);


    /**
     * Sends the filter object as the POST body. The result is a list of FetchAdvisoryDeptRes rows
     * rather than raw DepartmentEntity records, so callers must read it differently from the other
     * list calls.
     */
    @ApiOperation(value = "获取在线咨询（门诊）首页科室列表", notes = "根据机构查询")
    @RequestMapping(value = "/department/fetchAdvisoryDept",method = RequestMethod.POST)
    BaseResponse<List<FetchAdvisoryDeptRes>> fetchAdvisoryDept(@RequestBody FetchAdvisoryDeptReq fetchAdvisoryDeptReq);



    /**
     * The request path is sent exactly as written, including its repeated department segment, and
     * must match the server's mapping for the call to resolve.
     */
    @ApiOperation(value = "医院科室列表(一级科室和医院详细科室)", notes = "根据医院查出所有科室列表")
    @RequestMapping(value = "/department/department/listOrganDept", method = RequestMethod.POST)
    BaseResponse<List<OrganDeptInfoVO>> listOrganDept(@RequestBody OrganIdReq organIdReq);

    /**
     * The body type is a wildcard, so callers can inspect only the wrapper itself and get no typed
     * payload.
     */
    @ApiOperation(value = "同步his科室code到医院科室", notes = "根据医院名称同步")
    @PostMapping("/department/synchronizeHisDeptInfo")
    BaseResponse<?> SynchronizeHisDeptInfo(@RequestBody SynHisDeptReq synHisDeptReq);


    /**
     * Sends organId as a query parameter, for example GET
     * /department/getHotDepartmentList?organId=5. The query key comes from the annotation's value,
     * not from the Java parameter name.
     */
    @ApiOperation(value = "查询医院热门儿科室集合")
    @GetMapping("/department/getHotDepartmentList")
    BaseResponse<List<DepartmentEntity>> getHotDepartmentList(@RequestParam(value = "organId") Long organId);
}
