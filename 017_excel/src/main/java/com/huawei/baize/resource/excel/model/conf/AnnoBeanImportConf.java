/*
 * Import counterpart of the annotation-based export conf. fromExportConf carries over beanClass,
 * i18n and the fail-fast list by reference, so both objects share that list.
 */
package com.huawei.baize.resource.excel.model.conf;

public class AnnoBeanImportConf extends AnnoBeanExportConf {

    static public AnnoBeanImportConf fromExportConf(AnnoBeanExportConf exportConf) {
        AnnoBeanImportConf beanImportConf = new AnnoBeanImportConf();
        beanImportConf.setBeanClass(exportConf.getBeanClass());
        beanImportConf.setI18n(exportConf.getI18n());
        beanImportConf.setFailFastOptions(exportConf.getFailFastOptions());
        return beanImportConf;
    }
}
