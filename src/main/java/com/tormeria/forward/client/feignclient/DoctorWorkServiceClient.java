package com.tormeria.forward.client.feignclient;

import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.tormeria.forward.client.fallback.DoctorWorkServiceClientFallBack;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for opening and listing doctor work services.
 */
@FeignClient(value = "byh-doctor-basedata",fallbackFactory = DoctorWorkServiceClientFallBack.class)
public interface DoctorWorkServiceClient {

    /**
     * 医生端开通执业服务
     */
    @PostMapping("/doctorWorkService/saveDoctorWorkService")
    @ApiOperation("医生端开通执业服务")
    BaseResponse saveDoctorWorkService(@RequestBody DoctorWorkingServiceReq doctorWorkingServiceReq);


    /**
     * 医生端查询服务列表
     */
    @GetMapping("/doctorWorkService/getWorkServiceList")
    @ApiOperation("医生端查询服务列表")
    BaseResponse getWorkServiceList(@RequestParam("doctorId") Long doctorId,@RequestParam("organId") Long organId);


    /**
     * 管理端开通医生服务权限
     */
    @PostMapping("/doctorWorkService/saveDoctorServiceAccess")
    @ApiOperation("管理端开通医生服务权限")
    BaseResponse saveDoctorServiceAccess(@RequestBody DoctorWorkingServiceReq doctorWorkingServiceReq);

}
