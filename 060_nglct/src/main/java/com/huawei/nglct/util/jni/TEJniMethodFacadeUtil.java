/*
 * Resolves a class from a slash- or dot-separated name by searching two OSGi bundles of the
 * running Eclipse framework first, then the JVM system class loader. findClass drives the search.
 * findClassInBundle turns a bundle name into a loaded class or null. findBundleByName reaches the
 * framework's bundle list through reflection on EclipseStarter. No state is kept between calls, so
 * each lookup walks the bundle list again.
 */
package com.huawei.nglct.util.jni;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.osgi.framework.Bundle;

public final class TEJniMethodFacadeUtil {
	private TEJniMethodFacadeUtil(){}
    
    /**
     * A bundle that cannot supply the class yields null and the search moves on. The first
     * non-null result wins, so a class present in both bundles comes from the first one tried. If
     * the system loader also lacks it, loadClass throws ClassNotFoundException, which propagates
     * to the caller.
     */
    public static Class findClass(String clzName) throws Exception {
        // 根据linux系统的情况，统一修改成“.”号风格
        clzName = clzName.replace('/', '.');
        // 1.先尝试从com.huawei.weblct.common中寻找
        Class clz = findClassInBundle("com.huawei.weblct.common", clzName);
        if(clz != null) {
            return clz;
        }
        // 2.尝试从com.huawei.weblct.necommon中寻找
        clz = findClassInBundle("com.huawei.weblct.necommon", clzName);
        if(clz != null) {
            return clz;
        }
        // 3.如果都找不到。那么就通过系统类加载器查找。
        ClassLoader appLoader = ClassLoader.getSystemClassLoader();
        clz = appLoader.loadClass(clzName);
        if(clz != null) {
            return clz;
        } else {
            throw new Exception(clzName + "can't be found.....");
        }
        
    }

    /**
     * 在指定的bundle(osgi的插件单位)中查找需要的类
     * @param findBundleName 需要查找的插件名字
     * @param clzName 需要查找的类的名字
     * @return 返回找到的类的Class指针
     */
    private static Class findClassInBundle(String findBundleName, String clzName) throws SecurityException, IllegalArgumentException, ClassNotFoundException, NoSuchFieldException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Bundle bundle = findBundleByName(findBundleName);
        
        // Null is returned both when no bundle has this symbolic name and when the bundle cannot
        // load the class. Only the second case is logged.
        if(null != bundle) {
            clzName = clzName.replace('/', '.');
            Class clz = null;
            try {
                clz = bundle.loadClass(clzName);
            } catch (ClassNotFoundException ex) {
                TELogFactory.getNormalLogger().error("TEJniMethodFacadeUtil.findClassInBundle fail!", ex);
            }
            return clz;
        }
        return null;
    }
    
    /**
     * 查找osgi框架中指定名字的插件单位
     * @param findBundleName 需要查找的包
     * @return 返回找到的包
     */
    private static Bundle findBundleByName(String findBundleName) throws ClassNotFoundException, SecurityException, NoSuchFieldException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        String ECLIPSESTARTERCLASSNAME = "org.eclipse.core.runtime.adaptor.EclipseStarter";
        ClassLoader appLoader = ClassLoader.getSystemClassLoader();
        // 先找到osgi的EclipseStarter类
        Class eclipseStarterClass = appLoader.loadClass(ECLIPSESTARTERCLASSNAME);
        // 再找到其中的框架字段
        Field frameField = eclipseStarterClass.getDeclaredField("framework");
        // setAccessible lets the reflective read below succeed whatever the field's visibility. It
        // must come before frameField.get(null), which reads the field as a static one.
        if(!frameField.isAccessible()) {
            frameField.setAccessible(true);
        }
        // 根据框架字段获取其类对象
        Class frameworkClass = frameField.getType();
        // 再通过反射机制，获取该类中的getBundles方法。
        Method getBundlesMethod = frameworkClass.getDeclaredMethod("getBundles");
        if(!getBundlesMethod.isAccessible()) {
            getBundlesMethod.setAccessible(true);
        }
        Object frame = frameField.get(null);
        Object bundleRepository= getBundlesMethod.invoke(frame);
        // 仓库类对象
        Class bundleRepositoryClass = bundleRepository.getClass();
        // 找到仓库类中的getbundles方法
        Method repositoryGetBundlesMethod = bundleRepositoryClass.getDeclaredMethod("getBundles");
        Bundle commonBundle = null;
        // 调用获取插件列表
        List<Bundle> bundlesList = (List<Bundle>)repositoryGetBundlesMethod.invoke(bundleRepository);
        
        // 框架目前加载的插件列表
        String bundleName = null;
        // Linear scan on symbolic name: the first match ends the loop, and null is returned when
        // nothing matches.
        for(Bundle absBundle : bundlesList) {
            bundleName = absBundle.getSymbolicName();
            if(findBundleName.equals(bundleName)) {
                commonBundle = absBundle;
                break;
            }
        }
        return commonBundle;
    }
}
