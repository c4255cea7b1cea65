package com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>
 * 此对象包含用于管理配置中程序元素的工厂方法的名称。此处的方法使 Java 模式类的新实例可以转换为 XML 配置内容。一个配置类可以包含多个工厂方法或根本不包含。另外，如果用作编程元素 (方法参数、返回类型等) 的类还包含工厂方法的名称，则使用此类中的方法名称标识构建指定类的方法。
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * 创建 RelaxConfigVersions 类的新实例。
     * 
     * @return RelaxConfigVersions
     */
    public RelaxConfigVersions createRelaxConfigVersions() {
        // JAXB finds this factory through @XmlRegistry; each create method must return a fresh
        // instance because callers fill it in.
        return new RelaxConfigVersions();
    }

    /**
     * 创建 RelaxConfigVersion 类的新实例。
     * 
     * @return RelaxConfigVersion
     */
    public RelaxConfigVersion createRelaxConfigVersion() {
        return new RelaxConfigVersion();
    }

    /**
     * 创建 RelaxClassVersions 类的新实例。
     * 
     * @return RelaxClassVersions
     */
    public RelaxClassVersions createRelaxClassVersions() {
        return new RelaxClassVersions();
    }

    /**
     * 创建 RelaxClassVersion 类的新实例。
     * 
     * @return RelaxClassVersion
     */
    public RelaxClassVersion createRelaxClassVersion() {
        return new RelaxClassVersion();
    }

    /**
     * 创建 FserviceJarVersion 类的新实例。
     * 
     * @return FserviceJarVersion
     */
    public FserviceJarVersion createFserviceJarVersion() {
        return new FserviceJarVersion();
    }
    
    /**
     * 创建 RelaxVersion 类的新实例。
     * 
     * @return RelaxVersion
     */
    public RelaxVersion createRelaxVer() {
        // There is no factory method for MediationJarVersion; it still binds because it is
        // reachable as a field type of RelaxVersion.
        return new RelaxVersion();
    }

}
