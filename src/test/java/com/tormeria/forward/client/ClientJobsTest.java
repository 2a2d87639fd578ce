package com.tormeria.forward.client;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.garretro.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.garretro.api.pojo.base.dto.AppealAllInfoDTO;
import com.garretro.api.pojo.base.dto.AppealDTO;
import com.garretro.api.pojo.base.dto.AppealDetailDTO;
import com.garretro.api.pojo.base.dto.CheckAppealDTO;
import com.garretro.api.pojo.base.dto.DoctorBaseInfoDTO;
import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.dto.OrganIdReq;
import com.garretro.api.pojo.base.dto.dept.FetchAdvisoryDeptReq;
import com.garretro.api.pojo.base.dto.dept.SynHisDeptReq;
import com.garretro.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.garretro.api.pojo.base.dto.doctor.QueryDoctorAndTeamInfoDTO;
import com.garretro.api.pojo.base.dto.manager.UpdateDealStatusDTO;
import com.garretro.api.pojo.base.dto.organ.OrganIdVo;
import com.garretro.api.pojo.base.dto.organ.OrganInfoByIdReq;
import com.garretro.api.pojo.base.entity.DepartmentEntity;
import com.garretro.api.pojo.base.query.DoctorInfoQuery;
import com.garretro.api.pojo.base.vo.DocBaseInfoVo;
import com.garretro.api.pojo.base.vo.DoctorInfoForBaseVo;
import com.garretro.api.pojo.base.vo.FetchAdvisoryDeptRes;
import com.garretro.api.pojo.base.vo.OrganizationVo;
import com.garretro.api.pojo.base.vo.doctor.OrganDeptInfoVO;
import com.garretro.api.pojo.base.vo.doctor.OrganIdReqVO;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.garretro.api.pojo.base.vo.organization.OrganizationVO;
import com.garretro.api.pojo.vo.GuideDoctorInfoVo;
import com.tormeria.framework.page.PageResult;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** One test a job: the Spring-made clients of the example host against the stand-in's rows. */
class ClientJobsTest extends BasedataTestBase {
    /**
     * The department client's read calls, then a sync that writes, then reads that follow the
     * sync.
     */
    @Test
    void departments() throws IOException {
        // The assertion expects organ code H001 to give exactly departments 11 and 12, in this
        // order.
        assertThat(departments.findPopByOrganCode(body("{'organCode':'H001'}", OrganCodeReq.class)).getData())
                .extracting(DepartmentEntity::getDeptId).containsExactly(11L, 12L);
        assertThat(departments.listAllOrganDept(body("{'organId':2}", OrganIdReq.class)).getData())
                .extracting(DepartmentEntity::getDeptName).containsExactly("针灸科");
        assertThat(departments.fetchAdvisoryDept(body("{'organId':3}", FetchAdvisoryDeptReq.class)).getData())
                .extracting(FetchAdvisoryDeptRes::getDeptName).containsExactly("妇科");
        assertThat(departments.listOrganDept(body("{'organId':1}", OrganIdReq.class)).getData())
                .extracting(OrganDeptInfoVO::getStdDeptName).containsExactly("内科", "儿科");
        assertThat(departments.SynchronizeHisDeptInfo(body("{'organId':1,'deptName':'心内科','hisDeptCode':'XNK-2'}",
                SynHisDeptReq.class)).getCode()).isEqualTo(200);
        assertThat(departments.getHotDepartmentList(1L).getData())
                .extracting(DepartmentEntity::getHisDeptCode).containsExactly("XNK-2", "EK");
        // The assertion expects an organ with no rows to give an empty list, not null.
        assertThat(departments.getHotDepartmentList(99L).getData()).isEmpty();
    }

    /**
     * The appeal client's lookups, then an update and an insert, each read back through another
     * call.
     */
    @Test
    void appeals() throws IOException {
        assertThat(appeals.checkAppeal(body("{'servLogId':'SL1002'}", CheckAppealDTO.class)).getData()).isEqualTo("2");
        // The assertion expects an unknown log id to give an empty text rather than null.
        assertThat(appeals.checkAppeal(body("{'servLogId':'SL404'}", CheckAppealDTO.class)).getData()).isEmpty();
        assertThat(appeals.getAppealByServLogId("SL1002").getData().getDoctorId()).isEqualTo(1002L);
        // The data here is a map; only its total is checked, and doctor 1001 is expected to have
        // one appeal.
        assertThat(appeals.queryAppealAllInfo(body("{'doctorId':1001}", AppealAllInfoDTO.class)).getData())
                .containsEntry("total", 1);
        // The update answers with the changed appeal, so its log id shows that appeal 1 was the
        // one touched; the detail call below then reads back status 2.
        assertThat(appeals.updateDealStatus(body("{'appealId':1,'dealStatus':2}", UpdateDealStatusDTO.class))
                .getData().getServLogId()).isEqualTo("SL1001");
        assertThat(appeals.queryAppealDetailInfo(body("{'appealId':1}", AppealDetailDTO.class)).getData().getDealStatus())
                .isEqualTo(2);
        String added = appeals.insertAppLog(body("{'servLogId':'SL3001','doctorId':1004}", AppealDTO.class)).getData();
        assertThat(appeals.getAppealByServLogId("SL3001").getData().getAppealId()).isEqualTo(Long.valueOf(added));
    }

    /**
     * The doctor client's single, batch, list-body and paged queries.
     */
    @Test
    void doctorInformation() throws IOException {
        assertThat(doctors.queryBaseInfoById(body("{'doctorId':1002}", QueryDocBaseInfoDTO.class)).getData())
                .extracting(DocBaseInfoVo::getDoctorName, DocBaseInfoVo::getOrganName).containsExactly("李娜", "城东人民医院");
        assertThat(doctors.queryBaseInfoById(body("{'doctorId':1004}", QueryDocBaseInfoDTO.class)).getData().getDoctorName())
                .isEqualTo("刘洋");
        // The assertion expects an unknown doctor id to give null data.
        assertThat(doctors.queryBaseInfoById(body("{'doctorId':9999}", QueryDocBaseInfoDTO.class)).getData()).isNull();
        // Of the two ids asked for, only 1001 is expected back, so the second argument narrows the
        // rows.
        assertThat(doctors.getDoctorInfoList(Arrays.asList(1001L, 1003L), "1").getData())
                .extracting(DoctorBaseInfoDTO::getDoctorId).containsExactly(1001L);
        List<QueryDoctorAndTeamInfoDTO> doctorsAndTeams = Arrays.asList(
                body("{'doctorId':1004}", QueryDoctorAndTeamInfoDTO.class), body("{'teamId':501}", QueryDoctorAndTeamInfoDTO.class));
        assertThat(doctors.findDoctorOrTeamInfo(doctorsAndTeams).getData())
                .extracting(DoctorInfoForBaseVo::getDoctorId).containsExactly(1001L, 1002L, 1004L);
        assertThat(doctors.queryDoctorIds(1L, "李娜").getData()).isEqualTo("1002");
        // For page 2 with size 1, the first record is at index (2 - 1) * 1 = 1, so the page holds
        // the second of organ 1's two doctors while the total stays 2.
        PageResult<?> page = doctors.getOrganDoctorPage(
                body("{'organId':1,'pageNum':2,'pageSize':1}", DoctorInfoQuery.class)).getData();
        assertThat(page.getTotal()).isEqualTo(2L);
        // The records are read by property name because the page's element type is a wildcard
        // here.
        assertThat(page.getRecords()).extracting("doctorId").containsExactly(1002L);
        assertThat(doctors.getDoctorList("12", "1", "b1").getData())
                .extracting(GuideDoctorInfoVo::getDoctorName).containsExactly("李娜");
    }

    /**
     * The doctor-work client's reads only; nothing here writes.
     */
    @Test
    void doctorWorkInformation() {
        assertThat(doctorWork.getDoctorAuthInfo(1001L).getData().getOrganName()).isEqualTo("城东人民医院");
        assertThat(doctorWork.getDoctorPositionInfo(1003L).getData().getDeptName()).isEqualTo("针灸科");
        assertThat(doctorWork.checkDoctorService(1001L, "1").getData().getServiceCode()).isEqualTo("ZXMZ");
        // The assertion expects null data because doctor 1003 has no ZXMZ row.
        assertThat(doctorWork.checkDoctorServiceByCode(1003L, "ZXMZ").getData()).isNull();
        assertThat(doctorWork.getDocServiceInfo(2L, 1003L, "TWZX").getData().getStatus()).isEqualTo(0);
    }

    /**
     * The work-service list is read before and after two saves, so the three steps must run in
     * this order.
     */
    @Test
    @SuppressWarnings("unchecked")
    void doctorWorkServices() throws IOException {
        assertThat((List<Map<String, Object>>) workServices.getWorkServiceList(1004L, 3L).getData())
                .extracting("serviceCode").containsExactly("ZXMZ");
        workServices.saveDoctorWorkService(body("{'doctorId':1004,'organId':3,'serviceCode':'TWZX','serviceType':2,'status':1}",
                DoctorWorkingServiceReq.class));
        // This save changes the existing ZXMZ row's status to 0 instead of adding a row, as the
        // final list of two entries shows.
        workServices.saveDoctorServiceAccess(body("{'doctorId':1004,'organId':3,'serviceCode':'ZXMZ','status':0}",
                DoctorWorkingServiceReq.class));
        assertThat((List<Map<String, Object>>) workServices.getWorkServiceList(1004L, 3L).getData())
                .extracting("serviceCode", "status").containsExactly(
                        tuple("ZXMZ", 0), tuple("TWZX", 1));
    }

    /**
     * The organ client's lookups by id, app code, area and organ, including one paged query.
     */
    @Test
    void organInformation() throws IOException {
        assertThat(organs.getOrganInfoById(body("{'organId':1}", OrganInfoByIdReq.class)).getData())
                .extracting(OrganizationVo::getOrganCode, OrganizationVo::getOrganName).containsExactly("H001", "城东人民医院");
        // This is the overload that takes a bare id instead of a request body.
        assertThat(organs.getOrganInfoById(3L).getData().getAppCode()).isEqualTo("zr");
        assertThat(organs.queryOrganizations("byh").getData()).extracting(OrganizationVo::getOrganId).containsExactly(1L, 2L);
        PageResult<OrganizationVO> page = organs.fuzzyQueryOrganizationsPage(
                body("{'appCode':'byh','pageSize':1}", ListOrganParamVO.class)).getData();
        assertThat(page.getTotal()).isEqualTo(2L);
        assertThat(page.getRecords()).extracting(OrganizationVO::getOrganName).containsExactly("城东人民医院");
        assertThat(organs.queryOgranServTypeByOrganId(body("{'organId':1}", OrganIdVo.class)).getData()).containsExactly(1, 2);
        assertThat(organs.getAreaOrganization("3302", null, null).getData()).extracting(OrganizationVo::getOrganId)
                .containsExactly(3L);
        // The expected count of 2 matches the two departments that listOrganDept gave organ 1
        // above.
        assertThat(organs.queryDeptCountByOrganId(body("{'organId':1}", OrganIdReqVO.class))
                .getData().getTotal()).isEqualTo(2L);
    }
}
