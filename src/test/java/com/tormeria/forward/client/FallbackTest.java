package com.tormeria.forward.client;

import static org.assertj.core.api.Assertions.assertThat;

import basedata.BasedataStandIn;
import com.garretro.api.pojo.base.dto.OrganCodeReq;
import com.garretro.api.pojo.base.vo.organization.ListOrganParamVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.io.IOException;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/** The failure paths: a refused request, then the server stopped, answered by the fallback factories. */
@ExtendWith(OutputCaptureExtension.class)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FallbackTest extends BasedataTestBase {
    /**
     * A fallback answer carries FEIGN_FAIL's code and message and no data.
     */
    private static void assertFeignFail(BaseResponse<?> response) {
        assertThat(response.getCode()).isEqualTo(IError.FEIGN_FAIL.getCode());
        assertThat(response.getMessage()).isEqualTo(IError.FEIGN_FAIL.getMessage());
        assertThat(response.getData()).isNull();
    }

    @Test
    @Order(1)
    void aRequestTheServerRefusesGivesFeignFail(CapturedOutput output) {
        // A successful call with an organ id first shows that the server is up, so the failure on
        // the next line comes from the missing parameter alone.
        assertThat(departments.getHotDepartmentList(1L).getCode()).isEqualTo(200);
        assertFeignFail(departments.getHotDepartmentList(null));
        assertFeignFail(doctorWork.checkDoctorService(1001L, null));
        assertThat(output).contains("required parameter organId is missing", "required parameter serviceType is missing");
    }

    @Test
    @Order(2)
    void theServerStoppedGivesFeignFailFromEveryClient(CapturedOutput output) throws IOException {
        // The port is kept so that the restart binds the same one that Ribbon still points at.
        int port = basedata.getAddress().getPort();
        // Stopping with a delay of 0 closes the server at once, so the calls below get refused
        // connections.
        basedata.stop(0);
        try {
            assertFeignFail(departments.findPopByOrganCode(new OrganCodeReq()));
            assertFeignFail(appeals.getAppealByServLogId("SL1001"));
            assertFeignFail(doctors.getDoctorInfo(1001L, "1"));
            assertFeignFail(doctorWork.getDoctorAuthInfo(1001L));
            assertFeignFail(workServices.getWorkServiceList(1001L, 1L));
            assertFeignFail(organs.getAreaOrganization("3301", null, null));
            assertFeignFail(organs.fuzzyQueryOrganizationsPage(new ListOrganParamVO()));
            assertThat(doctors.getDoctorList("11", "1", "b1")).extracting("code", "message", "data")
                    .containsExactly(IError.FEIGN_FAIL.getCode(), IError.FEIGN_FAIL.getMessage(), null);
            // The fallback logs the connection error as its failure reason.
            assertThat(output).contains("失败原因: Connection refused");
        } finally {
            // The restart sits in finally so that test classes run later still find a server even
            // when an assertion here fails; the restart also reloads the data file.
            basedata = BasedataStandIn.start(port, DATA);
        }
    }
}
