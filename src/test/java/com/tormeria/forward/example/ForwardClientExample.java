package com.tormeria.forward.example;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Method;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A host of the clients: {@code main} takes a client's simple name, a method name and one JSON text
 * per argument, calls the Spring-made client and prints the result as JSON.
 */
@SpringBootApplication(scanBasePackages = "com.tormeria.forward.client")
@EnableFeignClients(basePackages = "com.tormeria.forward.client")
public class ForwardClientExample {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ForwardClientExample.class)
                .web(WebApplicationType.NONE).run()) {
            ObjectMapper json = context.getBean(ObjectMapper.class);
            System.out.println(json.writeValueAsString(call(context, json, args)));
        }
    }

    /** Calls the first method of that name whose parameter types the JSON texts parse into. */
    static Object call(BeanFactory beans, ObjectMapper json, String... args) throws Exception {
        Class<?> type = Class.forName("com.tormeria.forward.client.feignclient." + args[0]);
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(args[1]) || method.getParameterCount() != args.length - 2) {
                continue;
            }
            Object[] values = new Object[args.length - 2];
            try {
                for (int i = 0; i < values.length; i++) {
                    values[i] = json.readValue(args[i + 2], json.constructType(method.getGenericParameterTypes()[i]));
                }
            } catch (JsonProcessingException another) {
                continue;
            }
            return method.invoke(beans.getBean(type), values);
        }
        throw new IllegalArgumentException("no method " + args[0] + "." + args[1] + " takes these arguments");
    }
}
