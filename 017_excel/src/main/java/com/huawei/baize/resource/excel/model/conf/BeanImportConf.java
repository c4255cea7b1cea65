/*
 * Import counterpart of BeanExportConf. fromExportConf carries over every field except
 * sheetStyleClass and shares the same column and fail-fast lists rather than copying them.
 */
package com.huawei.baize.resource.excel.model.conf;

public class BeanImportConf extends BeanExportConf {

    static public BeanImportConf fromExportConf(BeanExportConf exportConf) {
        BeanImportConf beanImportConf = new BeanImportConf();
        beanImportConf.setBeanClass(exportConf.getBeanClass());
        beanImportConf.setColumns(exportConf.getColumns());
        beanImportConf.setFormatConf(exportConf.getFormatConf());
        beanImportConf.setI18n(exportConf.getI18n());
        beanImportConf.setFailFastOptions(exportConf.getFailFastOptions());
        return beanImportConf;
    }
}
