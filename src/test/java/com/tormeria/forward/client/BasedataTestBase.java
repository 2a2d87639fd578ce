package com.tormeria.forward.client;

import basedata.BasedataStandIn;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.tormeria.forward.client.feignclient.DepartmentClient;
import com.tormeria.forward.client.feignclient.DoctorAppealClient;
import com.tormeria.forward.client.feignclient.DoctorInfoClient;
import com.tormeria.forward.client.feignclient.DoctorWorkClient;
import com.tormeria.forward.client.feignclient.DoctorWorkServiceClient;
import com.tormeria.forward.client.feignclient.OrganInfoClient;
import com.tormeria.forward.example.ForwardClientExample;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The Spring-made clients of the example host, calling the stand-in on a free port. All test
 * classes share one stand-in and one context: Ribbon keeps the first context's server list for
 * the whole JVM.
 */
@SpringBootTest(classes = ForwardClientExample.class)
abstract class BasedataTestBase {
    static final String DATA = "stubs/basedata/basedata.json";
    private static final ObjectMapper JSON = new ObjectMapper();
    static HttpServer basedata;

    @Autowired
    DepartmentClient departments;
    @Autowired
    DoctorAppealClient appeals;
    @Autowired
    DoctorInfoClient doctors;
    @Autowired
    DoctorWorkClient doctorWork;
    @Autowired
    DoctorWorkServiceClient workServices;
    @Autowired
    OrganInfoClient organs;

    @DynamicPropertySource
    static void basedata(DynamicPropertyRegistry registry) throws IOException {
        basedata = BasedataStandIn.start(0, DATA);
        registry.add("basedata.port", () -> basedata.getAddress().getPort());
    }

    /** A request object from JSON written with single quotes. */
    static <T> T body(String json, Class<T> type) throws IOException {
        return JSON.readValue(json.replace('\'', '"'), type);
    }
}
