/*
 * Finds q-layer task processors by scanning the class path and calls them by profile type and
 * operation type. The constructor lists every .class resource under QLAYER_CLASSPATH, turns each
 * resource path into a class name, loads it, and passes each class carrying
 * PTNQosTaskProcAutoWired to registerTask. registerTask builds a PTNQlayerInnerTaskType key from
 * that class annotation for each annotated method and stores a PTNQlayerInnerTaskDescription in
 * the InnerTaskHoder cache. dispatch later searches the cache, calls the chosen method
 * reflectively on a new instance of its class, and turns the return value into an integer error
 * code.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * qos q层内部任务调用器
 */
class PTNQosQlayerInnerTaskDispather
{
    private Logger logger = LoggerFactory.getLogger(PTNQosQlayerInnerTaskDispather.class);
    
    /**
     * Path under which the q-layer classes live; the constructor registers the processors found there.
     */
    private static final String QLAYER_CLASSPATH = "/com/huawei/trans/ptn/qos/qlayer";
    
    /**
     * Filled only from the constructor and only read by dispatch, so the set of registered tasks
     * is fixed for the life of this dispatcher.
     */
    private InnerTaskHoder taskHolder = new InnerTaskHoder();
    
    public PTNQosQlayerInnerTaskDispather()
    {
        // 注册q层包下带PTNQosTaskProcAutoWired注解的处理类
        JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(PTNQosQlayerInnerTaskDispather.class);
        // An IOException while listing or reading resources ends the scan; classes registered
        // before it stay, and dispatch returns its default error code for any pair that was not
        // registered.
        try
        {
            for (Resource resource : new PathMatchingResourcePatternResolver(getClass().getClassLoader())
                .getResources("classpath*:" + QLAYER_CLASSPATH.substring(1) + "/**/*.class"))
            {
                // Cutting at the last occurrence of QLAYER_CLASSPATH drops the jar or directory
                // prefix, e.g. /x/app.jar!<QLAYER_CLASSPATH>/util/Foo.class keeps
                // <QLAYER_CLASSPATH>/util/Foo.class, which getClassName(String) turns into a
                // dotted name.
                String path = resource.getURL().getPath();
                Class<?> aClass = loadClass(getClassName(path.substring(path.lastIndexOf(QLAYER_CLASSPATH))), jarPackage);
                // Classes that fail to load come back as null and are skipped, as are classes
                // without the processor annotation.
                if (null != aClass && aClass.isAnnotationPresent(PTNQosTaskProcAutoWired.class))
                {
                    registerTask(aClass);
                }
            }
        }
        catch (IOException e)
        {
            logger.error("cannot list the qlayer classes.", e);
        }
    }
    
    /**
     * 按类上的注解注册处理类中带PTNQosTaskMethodAutoWired注解的方法
     * 
     * @param aClass 处理类
     */
    private void registerTask(Class<?> aClass)
    {
        // Each key is built from the class-level annotation only, so all annotated methods of one
        // class give equal keys and addTaskDescription keeps the first one that getMethods
        // returns; getMethods lists public methods only, inherited ones included.
        PTNQosTaskProcAutoWired procDesc = aClass.getAnnotation(PTNQosTaskProcAutoWired.class);
        for (Method method : aClass.getMethods())
        {
            if (method.isAnnotationPresent(PTNQosTaskMethodAutoWired.class))
            {
                PTNQlayerInnerTaskType taskType = new PTNQlayerInnerTaskType();
                taskType.setQosOperationType(procDesc.operationType());
                taskType.setSupportProfileType(procDesc.supportProfileTypes());
                taskHolder.addTaskDescription(new PTNQlayerInnerTaskDescription(aClass, method, taskType));
            }
        }
    }
    
    /**
     * 调用q层task
     * 
     * @param profileType 要发送的profileType
     * @param operationType 操作类型
     * @param params q层任务参数
     * @return q层任务的错误码
     */
    int dispatch(int profileType, QosOperationType operationType, Object[] params)
    {
        // The lookup matches on operation type and on profileType being in a key's supported list;
        // no match gives null.
        PTNQlayerInnerTaskDescription taskDescription = taskHolder.getTaskDescription(profileType,
            operationType);
        
        if (null == taskDescription)
        {
            // No registered task for this pair gives the same code that a failed call returns.
            return 1107499878;
        }
        Method taskMethod = taskDescription.getMethod();
        // Default result, kept when a handled reflection exception is thrown or when the return
        // value's text is not a number.
        int iErrCode = 1107499878;
        try
        {
            // A new instance is made for each call through the no-argument constructor, so
            // processors keep no state between dispatches; params must fit the method's parameter
            // list, or IllegalArgumentException is logged and the default code returned.
            Object retvalue = taskMethod.invoke(taskDescription.getTaskClass().newInstance(),
                params);
            // Any return type is accepted through its toString; e.g. an Integer 0 and the String
            // "0" both give 0.
            if (NumberUtils.isCreatable(retvalue.toString()))
            {
                iErrCode = NumberUtils.toInt(retvalue.toString());
            }
            
        }
        catch (IllegalAccessException e)
        {
            logger.error("Dispatch qos task" + taskDescription.toString() + ") fail!",e);
        }
        catch (IllegalArgumentException e)
        {
            logger.error("Dispatch qos task" + taskDescription.toString() + ") fail!",e);
        }
        catch (InvocationTargetException e)
        {
            logger.error("Dispatch qos task" + taskDescription.toString() + ") fail!",e);
        }
        catch (InstantiationException e)
        {
            logger.error("Dispatch qos task" + taskDescription.toString() + ") fail!",e);
        }
        return iErrCode;
        
    }
    
    /**
     * 使用当前类的classloader加载类
     * 
     * @param className 类名
     * @param jarPackage qos包信息
     * @return 加载到的类对象
     */
    private Class<?> loadClass(String className, JarPackage jarPackage)
    {
        // Uses the loader of this class, so only classes visible to it are found; a failure is
        // logged at info level and yields null.
        ClassLoader classLoader = this.getClass().getClassLoader();
        Class<?> aClass = null;
        try
        {
            aClass = classLoader.loadClass(className);
        }
        catch (ClassNotFoundException e)
        {
            logger.info("cannot load class.BundleClassName:{},BundleName:{}",
                className,
                jarPackage.getSymbolicName());
        }
        return aClass;
        
    }
    
    private String getClassName(URL url)
    {
        String bundleOneClassName = url.getPath();
        bundleOneClassName = bundleOneClassName.replace("/", ".").substring(0,
            bundleOneClassName.lastIndexOf("."));
        
        while(bundleOneClassName.startsWith("."))
        {
            bundleOneClassName = bundleOneClassName.substring(1);
        }
        return bundleOneClassName;
    }
    
    /**
     * 获取classpath下对类名称
     */
    private String getClassName(String classpath)
    {
        String className = classpath;
        // replace keeps the length, so the last '.' found in the slashed text is the dot before
        // "class"; e.g. /a/b/Foo.class becomes .a.b.Foo, and the loop strips the leading dot to
        // give a.b.Foo.
        className = className.replace("/", ".").substring(0, className.lastIndexOf("."));
        
        while(className.startsWith("."))
        {
            className = className.substring(1);
        }
        return className;
    }
    
    /**
     * 内部任务类型，区分不同能力的类
     */
    class PTNQlayerInnerTaskType
    {
        private QosOperationType qosOperationType;
        
        /**
         * Profile types this task serves, compared one by one against the requested profile type.
         */
        private int[] supportProfileTypes;
        
        /**
         * @return the supportProfileType
         */
        public int[] getSupportProfileType()
        {
            return supportProfileTypes;
        }
        
        /**
         * Hash and equals cover the outer dispatcher, the operation type and the content of the
         * profile array, so two keys built from the same class annotation in one dispatcher are
         * equal.
         */
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result
                     + ((qosOperationType == null) ? 0 : qosOperationType.hashCode());
            result = prime * result + Arrays.hashCode(supportProfileTypes);
            return result;
        }
        
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            PTNQlayerInnerTaskType other = (PTNQlayerInnerTaskType) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (qosOperationType != other.qosOperationType)
                return false;
            if (!Arrays.equals(supportProfileTypes, other.supportProfileTypes))
                return false;
            return true;
        }
        
        public void setSupportProfileType(int[] supportProfileTypes)
        {
            this.supportProfileTypes = supportProfileTypes;
        }
        
        private PTNQosQlayerInnerTaskDispather getOuterType()
        {
            return PTNQosQlayerInnerTaskDispather.this;
        }
        
        public QosOperationType getQosOperationType()
        {
            return qosOperationType;
        }
        
        public void setQosOperationType(QosOperationType qosOperationType)
        {
            this.qosOperationType = qosOperationType;
        }
        
    }
    
    /**
     * 内部任务描述
     */
    class PTNQlayerInnerTaskDescription
    {
        private Class<?> taskClass;
        
        private Method method;
        
        private PTNQlayerInnerTaskType qlayerInnerTaskType;
        
        public PTNQlayerInnerTaskDescription(Class<?> taskClass, Method method, PTNQlayerInnerTaskType qlayerInnerTasyInnerTaskType)
        {
            this.taskClass = taskClass;
            this.method = method;
            this.qlayerInnerTaskType = qlayerInnerTasyInnerTaskType;
        }
        
        public Class<?> getTaskClass()
        {
            return taskClass;
        }
        
        public Method getMethod()
        {
            return method;
        }
        
        public PTNQlayerInnerTaskType getQlayerInnerTaskType()
        {
            return qlayerInnerTaskType;
        }
        
        public void setTaskClass(Class<?> taskClass)
        {
            this.taskClass = taskClass;
        }
        
        public void setMethod(Method method)
        {
            this.method = method;
        }
        
        public void setQlayerInnerTaskType(PTNQlayerInnerTaskType qlayerInnerTaskType)
        {
            this.qlayerInnerTaskType = qlayerInnerTaskType;
        }
        
    }
    
    /**
     * 任务描述持有类
     */
    class InnerTaskHoder
    {
        /**
         * Keyed by task type; the first description added for a key wins and later ones with an
         * equal key are dropped.
         */
        private Map<PTNQlayerInnerTaskType, PTNQlayerInnerTaskDescription> cachedTaskMap = new HashMap<PTNQlayerInnerTaskType, PTNQlayerInnerTaskDescription>();
        
        /**
         * 把任务描述添加到holder中
         * 
         * @param taskDescription 任务描述数据
         */
        public void addTaskDescription(PTNQlayerInnerTaskDescription taskDescription)
        {
            if (!cachedTaskMap.containsKey(taskDescription.getQlayerInnerTaskType()))
            {
                cachedTaskMap.put(taskDescription.getQlayerInnerTaskType(), taskDescription);
            }
        }
        
        /**
         * 获取任务描述
         * 
         * @param profileType 要发送的profileType
         * @param operationType 操作类型
         * @return 任务描述
         */
        public PTNQlayerInnerTaskDescription getTaskDescription(int profileType, QosOperationType operationType)
        {
            // The key returned by the scan is the map's own instance, so get finds it; when the
            // scan gives null, get returns null too.
            return cachedTaskMap.get(getQlayerInnerTaskType(profileType, operationType));
        }
        
        /**
         * 返回与操作类型匹配且支持该profileType的任务类型
         * 
         * @param profileType profileType
         * @param operationType 操作类型
         * @return 匹配的任务类型，找不到时为null
         */
        PTNQlayerInnerTaskType getQlayerInnerTaskType(int profileType,
             QosOperationType operationType)
        {
            // Scans every key instead of hashing, because the request carries one profile type
            // while each key holds a list.
            Set<PTNQlayerInnerTaskType> types = cachedTaskMap.keySet();
            PTNQlayerInnerTaskType result = null;
            for (PTNQlayerInnerTaskType taskType : types)
            {
                if (taskType.getQosOperationType().equals(operationType))
                {
                    int[] supportProfileType = taskType.getSupportProfileType();
                    for (int i : supportProfileType)
                    {
                        if (i == profileType)
                        {
                            result = taskType;
                            // break leaves only the inner loop; the outer loop goes on, so when
                            // several keys match, the last one in HashMap iteration order is
                            // returned.
                            break;
                        }
                    }
                }
            }
            return result;
        }
        
    }
}
