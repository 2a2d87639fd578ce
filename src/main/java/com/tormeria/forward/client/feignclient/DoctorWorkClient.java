/*
 * Maps five GET lookups on the doctorWork endpoints of the "byh-doctor-basedata" service. Every
 * argument travels as a named query parameter, and each result comes back wrapped in BaseResponse.
 */
package com.tormeria.forward.client.feignclient;

import com.garretro.api.pojo.base.dto.DocServiceInfoDTO;
import com.garretro.api.pojo.base.vo.WorkInfoVo;
import com.garretro.api.pojo.base.vo.doctor.DoctorPositionInfoVo;
import com.garretro.api.pojo.base.vo.doctor.WorkServiceInfoVo;
import com.tormeria.forward.client.fallback.DoctorWorkClientFallBack;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client for doctor work and service information.
 */
@FeignClient(value = "byh-doctor-basedata", fallbackFactory = DoctorWorkClientFallBack.class)
public interface DoctorWorkClient {
	/**
	 * A failed call is answered by DoctorWorkClientFallBack with the FEIGN_FAIL error response
	 * instead of throwing to the caller.
	 */
	@ApiOperation("查询医生认证信息-新")
	@GetMapping("/doctorWork/getDoctorAuthInfo")
	BaseResponse<WorkInfoVo> getDoctorAuthInfo(@RequestParam("doctorId") Long doctorId);

	/**
	 * Takes only the doctor id and returns personal and service details together in one
	 * DoctorPositionInfoVo.
	 */
	@ApiOperation("查询医生个人及服务信息")
	@GetMapping("/doctorWork/getDoctorPositionInfo")
	BaseResponse<DoctorPositionInfoVo> getDoctorPositionInfo(@RequestParam("doctorId") Long doctorId);

	/**
	 * Checks whether a doctor has a service, naming the service by serviceType.
	 */
	@ApiOperation("查询医生服务类型是否开通")
	@GetMapping("/doctorWork/checkDoctorService")
	BaseResponse<WorkServiceInfoVo> checkDoctorService(@RequestParam("doctorId") Long doctorId, @RequestParam("serviceType") String serviceType);

	/**
	 * Asks the same question on a separate /code/ route, naming the service by serviceCode.
	 */
	@ApiOperation("查询医生服务类型是否开通")
	@GetMapping("/doctorWork/code/checkDoctorService")
	BaseResponse<WorkServiceInfoVo> checkDoctorServiceByCode(@RequestParam("doctorId") Long doctorId, @RequestParam("serviceCode") String serviceCode);

	/**
	 * Scoped by organ as well as by doctor and service code; all three values are sent as query
	 * parameters.
	 */
	@ApiOperation("查询医生服务及配置信息")
	@GetMapping("/doctorWork/getDocServiceInfo")
	BaseResponse<DocServiceInfoDTO> getDocServiceInfo(@RequestParam("organId") Long organId, @RequestParam("doctorId") Long doctorId, @RequestParam("serviceCode") String serviceCode);
}
