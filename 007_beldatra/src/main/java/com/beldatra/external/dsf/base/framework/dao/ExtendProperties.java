package com.beldatra.external.dsf.base.framework.dao;

import java.util.Properties;

/**
 * Key/value settings of a data source ("datasource.url", "datasource.dbServerIP", ...).
 */
public class ExtendProperties extends Properties {

    /**
     * Properties is Serializable; a fixed id keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
