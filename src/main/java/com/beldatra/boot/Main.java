package com.beldatra.boot;

import com.huawei.nglct.security.TERSAKeyManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.servlet.ServletContainerInitializer;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.Wrapper;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.TomcatURLStreamHandlerFactory;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * The program's start: boots the OSGi framework and the platform's boot activator, the Spring-bean
 * activators of the parts in the build, and their servlets, filters, listeners and container initializers in an embedded Tomcat.
 * What each part joins is listed in netmgr.properties (see README); settings there may be
 * overridden by system properties of the same name.
 */
public final class Main {
    private static final Logger LOG = LoggerFactory.getLogger(Main.class);

    private final Properties settings;

    private Framework framework;

    private final List<BundleActivator> bundleActivators = new ArrayList<>();

    private final Map<BundleActivator, BundleContext> bundleContexts = new HashMap<>();

    private GenericApplicationContext spring;

    private final List<Object> activators = new ArrayList<>();
    private final List<String> stopMethods = new ArrayList<>();

    // how many of activators the framework's start made; the application context was made after them
    private int frameworkStarts;

    private final List<String> systemProperties = new ArrayList<>();

    private final List<String> environment = new ArrayList<>();

    private Tomcat tomcat;

    private Main(Properties settings) {
        this.settings = settings;
    }

    public static void main(String[] args) throws Exception {
        Main main = start(settings());
        Runtime.getRuntime().addShutdownHook(new Thread(main::stop, "netmgr-stop"));
        main.tomcat.getServer().await();
    }

    /**
     * Reads netmgr.properties from the class path, then the settings of the app named by the system property
     * appName (&lt;appName&gt;.properties, where the class path has it: what that app has other than
     * netmgr.properties), with system properties of the same name taking precedence.
     */
    public static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = Main.class.getResourceAsStream("/netmgr.properties")) {
            settings.load(in);
        }
        String app = System.getProperty("appName");
        try (InputStream in = app == null ? null : Main.class.getResourceAsStream("/" + app + ".properties")) {
            if (in != null) {
                settings.load(in);
            }
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            settings.setProperty(name, System.getProperty(name));
        }
        return settings;
    }

    /**
     * Starts everything the settings list; the returned instance stops it again.
     */
    public static Main start(Properties settings) throws Exception {
        Main main = new Main(settings);
        try {
            main.setSystemProperties();
            main.startFramework();
            main.startActivators();
            main.startWeb();
        } catch (Exception e) {
            main.stop();
            throw e;
        }
        LOG.info("netmgr started: {} bundle activator(s), {} activator(s), http port {}",
            main.bundleActivators.size(), main.activators.size() - main.bundleActivators.size(), main.getPort());
        return main;
    }

    public int getPort() {
        return tomcat == null ? -1 : tomcat.getConnector().getLocalPort();
    }

    public Framework getFramework() {
        return framework;
    }

    public GenericApplicationContext getApplicationContext() {
        return spring;
    }

    /** The context of the bundle of the start that an entry's words name after its class, else the framework's. */
    private BundleContext bundleContext(String[] words) {
        for (Bundle bundle : framework.getBundleContext().getBundles()) {
            if (words.length == 2 && words[1].equals(bundle.getSymbolicName())) {
                return bundle.getBundleContext();
            }
        }
        return framework.getBundleContext();
    }

    private List<String> list(String kind) {
        List<String> values = new ArrayList<>();
        for (String part : settings.getProperty("parts", "").split(",")) {
            String value = settings.getProperty(part.trim() + "." + kind, "").trim();
            for (String entry : value.isEmpty() ? new String[0] : value.split(",")) {
                values.add(entry.trim());
            }
        }
        return values;
    }

    /**
     * Sets each setting system.&lt;name&gt; as the system property &lt;name&gt; unless the JVM has one of that
     * name already, and each setting env.&lt;name&gt; as the environment variable &lt;name&gt; unless the
     * environment or a system property gives that name, as the platform's launcher gives them to the
     * process it starts. ${imap.home} in a value is the home's absolute path.
     */
    private void setSystemProperties() throws ReflectiveOperationException {
        String home = new File(settings.getProperty("imap.home")).getAbsolutePath();
        for (String name : settings.stringPropertyNames()) {
            String property = name.substring(name.indexOf('.') + 1);
            String value = settings.getProperty(name).replace("${imap.home}", home);
            if (name.startsWith("system.") && System.getProperty(property) == null) {
                System.setProperty(property, value);
                systemProperties.add(property);
            } else if (name.startsWith("env.") && System.getenv(property) == null
                && System.getProperty(property) == null) {
                environment().put(property, value);
                environment.add(property);
            }
        }
    }

    /**
     * The process environment that System.getenv reads (needs java.base/java.util and java.lang opened).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> environment() throws ReflectiveOperationException {
        Field field = Class.forName("java.lang.ProcessEnvironment").getDeclaredField("theUnmodifiableEnvironment");
        field.setAccessible(true);
        Object unmodifiable = field.get(null);
        Field map = unmodifiable.getClass().getDeclaredField("m");
        map.setAccessible(true);
        return (Map<String, String>) map.get(unmodifiable);
    }

    private void startFramework() throws Exception {
        File home = new File(settings.getProperty("imap.home")).getAbsoluteFile();
        File var = new File(home, "var");
        String config = settings.getProperty("imap.config");
        var.mkdirs();
        File instance = new File(var, config);
        if (!instance.exists()) {
            try (InputStream in = Main.class.getResourceAsStream("/boot/" + config)) {
                Files.copy(in, instance.toPath());
            }
        }
        copyHome(home);
        // on first start, the install's RSA key pair of 060's web login (conf/RSAKeyPair.ser under the data root)
        if (TERSAKeyManager.getKeyPair() == null) {
            TERSAKeyManager.saveKeyPair(TERSAKeyManager.generateKeypair());
        }
        System.setProperty("imap.home", home.getPath());
        System.setProperty("imap.config", config);
        System.setProperty("ds.config.home", var.getPath());
        Map<String, String> osgi = new HashMap<>();
        osgi.put("org.osgi.framework.storage", new File(home, "osgi").getPath());
        osgi.put("org.osgi.framework.storage.clean", "onFirstInit");
        // the bundles below take their classes and resources from the class path, as the system bundle does
        osgi.put("org.osgi.framework.bootdelegation", "*");
        osgi.put("org.osgi.framework.bundle.parent", "app");
        framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(osgi);
        framework.start();
        ClassPathBundle.framework = framework;
        ClassPathBundle.parts = null;
        for (String name : list("bundles")) {
            // the platform's bundles by name, each at its plugin folder under the home; the first is the parts' own
            File dir = new File(home, settings.getProperty("bundles.dir") + File.separator + name);
            File manifest = new File(dir, "META-INF/MANIFEST.MF");
            manifest.getParentFile().mkdirs();
            Files.writeString(manifest.toPath(),
                "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: " + name + "\n");
            Bundle bundle = framework.getBundleContext().installBundle("reference:" + dir.toURI());
            bundle.start();
            ClassPathBundle.parts = ClassPathBundle.parts == null ? bundle : ClassPathBundle.parts;
        }
        LOG.info("OSGi framework {} started", framework.getSymbolicName());
        for (String entry : list("services")) {
            // "class name...": a platform service that the parts look up in the framework's registry
            String[] words = entry.split("\\s+");
            Object service = Class.forName(words[0]).getDeclaredConstructor().newInstance();
            framework.getBundleContext().registerService(Arrays.copyOfRange(words, 1, words.length), service, null);
        }
        for (String name : list("bundleActivators")) {
            String[] words = name.split("\\s+");
            if (words.length == 3) {
                // a platform bundle's start, which isn't a BundleActivator: class, then its start and stop methods
                Object activator = Class.forName(words[0]).getDeclaredConstructor().newInstance();
                activator.getClass().getMethod(words[1]).invoke(activator);
                activators.add(activator);
                stopMethods.add(words[2]);
                continue;
            }
            // "class bundle": started against the context of that bundle of the start
            BundleActivator activator =
                (BundleActivator) Class.forName(words[0]).getDeclaredConstructor().newInstance();
            bundleContexts.put(activator, bundleContext(words));
            activator.start(bundleContexts.get(activator));
            bundleActivators.add(activator);
            // also kept in order among the platform starts, so that stop() stops both in reverse order
            activators.add(activator);
            stopMethods.add(null);
            LOG.info("bundle activator {} started", name);
        }
        frameworkStarts = activators.size();
    }

    /**
     * Copies the app settings shipped in the class path's boot/home/ folder to the home, each file the home
     * doesn't have yet.
     */
    private static void copyHome(File home) throws IOException {
        for (Resource resource : new PathMatchingResourcePatternResolver().getResources("classpath*:boot/home/**")) {
            String url = resource.getURL().toString();
            File file = new File(home, url.substring(url.lastIndexOf("boot/home/") + "boot/home/".length()));
            if (resource.isReadable() && !file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = resource.getInputStream()) {
                    Files.copy(in, file.toPath());
                }
            }
        }
    }

    private void startActivators() throws Exception {
        spring = new GenericApplicationContext();
        for (String entry : list("beans")) {
            // "class [other names]": the parts look some beans up under a name of their own
            String[] words = entry.split("\\s+");
            spring.registerBean(words[0], Class.forName(words[0]));
            for (int i = 1; i < words.length; i++) {
                spring.registerAlias(words[0], words[i]);
            }
        }
        List<String> entries = list("activators");
        for (String entry : entries) {
            String name = entry.split("\\s+")[0];
            spring.registerBean(name, Class.forName(name));
        }
        spring.refresh();
        for (String entry : entries) {
            // "class [start method [stop method]]": start() and stop() unless named
            String[] words = (entry + " start stop").split("\\s+");
            Object activator = spring.getBean(words[0]);
            activator.getClass().getMethod(words[1]).invoke(activator);
            activators.add(activator);
            stopMethods.add(entry.split("\\s+").length > 2 ? words[2] : "stop");
            LOG.info("activator {} started", words[0]);
        }
    }

    private void startWeb() throws Exception {
        File base = new File(settings.getProperty("imap.home"), "tomcat").getAbsoluteFile();
        // the OSGi framework already owns the JVM's URL stream handler factory
        TomcatURLStreamHandlerFactory.disable();
        tomcat = new Tomcat();
        tomcat.setBaseDir(base.getPath());
        tomcat.setPort(Integer.parseInt(settings.getProperty("http.port")));
        Context context = tomcat.addContext("", base.getPath());
        // the web app's class loader delegates to the one of the parts, not the system class loader
        context.setParentClassLoader(Main.class.getClassLoader());
        // before the servlets: a JSP runtime's initializer sets up what its pages take when they load
        for (String name : list("initializers")) {
            context.addServletContainerInitializer(
                (ServletContainerInitializer) Class.forName(name).getDeclaredConstructor().newInstance(), null);
            LOG.info("container initializer {} joined", name);
        }
        for (String entry : list("servlets")) {
            String[] words = entry.split("\\s+");
            Wrapper wrapper = Tomcat.addServlet(context, words[0],
                (Servlet) Class.forName(words[0]).getDeclaredConstructor().newInstance());
            for (String name : settings.stringPropertyNames()) {
                if (name.startsWith(words[0] + ".")) {
                    wrapper.addInitParameter(name.substring(words[0].length() + 1), settings.getProperty(name));
                }
            }
            // "<servlet class>.loadOnStartup": the servlet's init runs as the start starts (its web.xml's load-on-startup)
            wrapper.setLoadOnStartup(Integer.parseInt(settings.getProperty(words[0] + ".loadOnStartup", "-1")));
            for (int i = 1; i < words.length; i++) {
                context.addServletMappingDecoded(words[i], words[0]);
            }
            LOG.info("servlet {} serves {}", words[0], String.join(" ", List.of(words).subList(1, words.length)));
        }
        for (String entry : list("filters")) {
            String[] words = entry.split("\\s+");
            FilterDef def = new FilterDef();
            def.setFilterName(words[0]);
            def.setFilter((Filter) Class.forName(words[0]).getDeclaredConstructor().newInstance());
            for (String name : settings.stringPropertyNames()) {
                if (name.startsWith(words[0] + ".")) {
                    def.addInitParameter(name.substring(words[0].length() + 1), settings.getProperty(name));
                }
            }
            context.addFilterDef(def);
            FilterMap map = new FilterMap();
            map.setFilterName(words[0]);
            for (int i = 1; i < words.length; i++) {
                map.addURLPatternDecoded(words[i]);
            }
            context.addFilterMap(map);
            LOG.info("filter {} guards {}", words[0], String.join(" ", List.of(words).subList(1, words.length)));
        }
        for (String name : list("listeners")) {
            EventListener listener = (EventListener) Class.forName(name).getDeclaredConstructor().newInstance();
            context.addServletContainerInitializer((classes, servletContext) -> servletContext.addListener(listener), null);
            LOG.info("listener {} joined", name);
        }
        tomcat.getConnector();
        tomcat.start();
    }

    /**
     * Stops what start() started, in reverse order.
     */
    public void stop() {
        try {
            if (tomcat != null) {
                tomcat.stop();
                tomcat.destroy();
            }
        } catch (LifecycleException e) {
            LOG.warn("tomcat stop failed", e);
        }
        for (int i = activators.size() - 1; i >= 0; i--) {
            Object activator = activators.get(i);
            if (i == frameworkStarts - 1 && spring != null) {
                // the application context closes before the framework's starts that came before it
                spring.close();
            }
            if (stopMethods.get(i) == null) {
                // a BundleActivator, stopped here in its place among the platform starts
                bundleActivators.remove(activator);
                try {
                    ((BundleActivator) activator).stop(bundleContexts.get(activator));
                } catch (Exception e) {
                    LOG.warn("bundle activator {} stop failed", activator.getClass().getName(), e);
                }
                continue;
            }
            try {
                activator.getClass().getMethod(stopMethods.get(i)).invoke(activator);
            } catch (NoSuchMethodException e) {
                LOG.debug("activator {} has nothing to stop", activator.getClass().getName());
            } catch (ReflectiveOperationException e) {
                LOG.warn("activator {} stop failed", activator.getClass().getName(), e);
            }
        }
        activators.clear();
        stopMethods.clear();
        if (spring != null) {
            spring.close();
        }
        Collections.reverse(bundleActivators);
        for (BundleActivator activator : bundleActivators) {
            try {
                activator.stop(bundleContexts.get(activator));
            } catch (Exception e) {
                LOG.warn("bundle activator {} stop failed", activator.getClass().getName(), e);
            }
        }
        bundleActivators.clear();
        bundleContexts.clear();
        try {
            if (framework != null) {
                framework.stop();
                framework.waitForStop(10000L);
            }
        } catch (Exception e) {
            LOG.warn("framework stop failed", e);
        }
        systemProperties.forEach(System::clearProperty);
        systemProperties.clear();
        try {
            environment().keySet().removeAll(environment);
        } catch (ReflectiveOperationException e) {
            LOG.warn("environment not restored", e);
        }
        environment.clear();
        LOG.info("netmgr stopped");
    }
}
