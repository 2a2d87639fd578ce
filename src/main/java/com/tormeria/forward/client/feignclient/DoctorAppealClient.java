/*
 * Declares a Spring Cloud OpenFeign client for doctor appeal calls to the same byh-doctor-basedata
 * service. It covers eligibility checks, lookup by service record, back-office listing and detail,
 * status updates and new appeals. Each method becomes one HTTP request whose result arrives
 * wrapped in BaseResponse, and the named fallback factory can stand in when a call fails.
 */
package com.tormeria.forward.client.feignclient;

import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.CheckAppealDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.entity.AppealEntity;
import com.garretro.api.pojo.base.vo.AppealDetailVO;
import com.tormeria.forward.client.fallback.DoctorAppealClientFallBack;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * No path attribute is set, so every mapping below is resolved from the service root.
 */
@FeignClient(
        value = "byh-doctor-basedata",
        fallbackFactory = DoctorAppealClientFallBack.class
)
public interface DoctorAppealClient {


    /**
     * 查询是否可以申诉
     *
     * @param checkAppealDTO dto
     * @return base
     */
    @ApiOperation(value = "查询是否可以申诉", notes = "查询是否可以申诉(feign)")
    @RequestMapping(value = "/appeal/checkAppeal", method = RequestMethod.POST)
    BaseResponse<String> checkAppeal(@Validated @RequestBody CheckAppealDTO checkAppealDTO);


    /**
     * 根据服务记录id查询申诉信息
     *
     * @param servLogId 服务记录id
     * @return 申诉详情
     */
    @ApiOperation(value = "查询服务申诉信息是否存在")
    @GetMapping("/appeal/getByServLogId")
    BaseResponse<AppealEntity> getAppealByServLogId(@RequestParam(value = "servLogId") String servLogId);


    /**
     * Returns a raw Map, so the caller must know which keys the server puts in the listing result.
     */
    @ApiOperation(value = "申述列表", notes = "后台管理")
    @PostMapping("/appeal/manager/appeal/queryAppealAllInfo")
    BaseResponse<Map> queryAppealAllInfo(@Validated @RequestBody AppealAllInfoDTO appealAllInfoDTO);

    /**
     * Back-office detail lookup that sends the DTO as the POST body and reads the result back as
     * an AppealDetailVO.
     */
    @PostMapping("/appeal/manager/appeal/queryAppealDetail")
    BaseResponse<AppealDetailVO> queryAppealDetailInfo(@RequestBody AppealDetailDTO appealDetailDTO);

    /**
     * Sends the new deal status in the request body and reads an AppealEntity back from the
     * response.
     */
    @PostMapping("/appeal/manager/appeal/updateDealStatus")
    BaseResponse<AppealEntity> updateDealStatus(@RequestBody UpdateDealStatusDTO updateDealStatusDTO);


    /**
     * The Java name differs from the /appeal/add path. Only the path and the body decide what the
     * server runs, and the String result is whatever the server puts in the wrapper.
     */
    @ApiOperation(value = "新增医生申诉", notes = "新增医生申诉")
    @RequestMapping(value = "/appeal/add",method = RequestMethod.POST)
    BaseResponse<String> insertAppLog(@RequestBody AppealDTO appealDTO);
}
