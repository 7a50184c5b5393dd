// Stand-in for the host that loads adapters: it does the host's part for one service call, then
// destroys the adapter's connection manager.
// Arguments: adminUrl envId serviceName [parameterName=value ...]
package com.wellato.stubs;

import com.google.gson.GsonBuilder;
import com.wellato.adapter.admin.FabricAdminAPIAdapter;
import com.wellato.adapter.admin.FabricAdminAPIAdapterConnectionProperties;
import com.wellato.adapter.admin.engine.AdminEngineException;
import com.wellato.adapter.admin.engine.AdminUtils;
import com.wellato.adapter.annotations.service.Service;
import com.wellato.adapter.annotations.service.ServiceElement;
import com.wellato.adapter.model.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HostExample {

    public static void main(String[] args) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (int i = 3; i < args.length; i++) {
            String[] nameAndValue = args[i].split("=", 2);
            values.put(nameAndValue[0], nameAndValue[1]);
        }
        Context context = new Context(Map.of(AdminUtils.ADMIN_URL_PROPERTY, args[0]));
        Method service = Arrays.stream(FabricAdminAPIAdapter.class.getMethods())
                .filter(method -> method.isAnnotationPresent(Service.class) && method.getAnnotation(Service.class).name().equals(args[2]))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No service named " + args[2]));
        Parameter[] parameters = service.getParameters();
        Object[] arguments = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            ServiceElement element = parameters[i].getAnnotation(ServiceElement.class);
            arguments[i] = element != null ? values.get(element.name()) : parameters[i].getType() == Context.class ? context : args[1];
        }
        int exitCode = 0;
        try {
            System.out.println(new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping()
                    .setFieldNamingStrategy(field -> field.isAnnotationPresent(ServiceElement.class)
                            ? field.getAnnotation(ServiceElement.class).name() : field.getName())
                    .create().toJson(service.invoke(new FabricAdminAPIAdapter(), arguments)));
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof AdminEngineException error)) {
                throw e;
            }
            System.out.println("Error " + error.getErrorCode().getCode() + " " + error.getErrorCode() + ": " + error.getMessage());
            exitCode = 1;
        }
        new FabricAdminAPIAdapterConnectionProperties().destroy();
        System.exit(exitCode);
    }
}
