package com.huawei.weblct.refactorframe.classloader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类加载器，按类名实例化对象并反射调用方法
 *
 */
public class TEClassLoader {
    // 单例模式：双重线程加锁机制，找到类本身做线程互斥的唯一标记
    private static volatile TEClassLoader uniqueInstance = null;
    
    private TEClassLoader() {
        
    }
    
    /**
     * 
     * @todo 返回类加载器单例对象
     * @return
     */
	public static TEClassLoader getInstance() {
		if (null == uniqueInstance) {
			synchronized (TEClassLoader.class) {
				// Second check inside the lock stops two threads that both passed the first check
				// from creating two instances.
				if (null == uniqueInstance) {
					uniqueInstance = new TEClassLoader();
				}
			}
		}
		return uniqueInstance;
	}
	
	// 日志对象
	private final Logger logger = LoggerFactory.getLogger(TEClassLoader.class);
	
	/**
	 * 
	 * @todo 根据类名创建类实例
	 * @param className 类名
	 * @return Object 类实例
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	public Object newInstance(String className) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		// Surrounding whitespace is trimmed; a null name throws NullPointerException.
		return Class.forName(className.trim()).newInstance();
	}

	/**
	 * 
	 * @todo 通过指定类名加载JAVA class
	 * @param className
	 * @return
	 * @throws ClassNotFoundException
	 */
	public Class<?> findClass(String className) throws ClassNotFoundException {
		return Class.forName(className.trim());
	}

	/**
	 * 
	 * @todo 反射调用类的方法
	 * @param className
	 * @param methodName
	 * @param args
	 * @return
	 * @throws IllegalArgumentException
	 * @throws SecurityException
	 * @throws ClassNotFoundException
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws InvocationTargetException
	 */
	public Object invoke(String className, String methodName, Object[] args)
	        throws ClassNotFoundException, SecurityException, NoSuchMethodException,
	        InstantiationException, IllegalAccessException, IllegalArgumentException,
	        InvocationTargetException {
		Class<?> cl = findClass(className.trim());
		// A new instance is made on every call, so the target class needs an accessible
		// no-argument constructor even for static methods.
		Object obj = cl.newInstance();
		Class<?>[] argsType = new Class[args.length];
		int len = args.length;
		for (int i = 0; i < len; i++) {
			// A null element throws NullPointerException here, and primitive parameters cannot
			// match because arguments arrive boxed.
			argsType[i] = args[i].getClass();
		}
		// Lookup matches the runtime classes of the arguments exactly, so a subtype argument will
		// not find a method declared with a supertype parameter.
		Method m = cl.getMethod(methodName, argsType);
		return m.invoke(obj, args);
	}
}
