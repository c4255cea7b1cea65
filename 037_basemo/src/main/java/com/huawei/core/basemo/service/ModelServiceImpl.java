/*
 * Singleton implementation of IModelService that forwards both methods to the ModelFileParser
 * singleton, so models parsed through it are stored in, and looked up from, that parser's shared
 * registry.
 */
package com.huawei.core.basemo.service;

import com.huawei.core.basemo.model.modelparser.Model;
import com.huawei.core.basemo.model.modelparser.ModelFileParser;
import com.huawei.core.util.errorcode.Result;

import java.io.InputStream;

/**
 * 模型服务实现，单例
 * 
 */
public class ModelServiceImpl implements IModelService
{
    private static volatile ModelServiceImpl uniqueInstance = null;
    
    private ModelServiceImpl()
    {
    }
    
    /**
     * 获取实例
     * 
     * @return
     */
    public static ModelServiceImpl getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (ModelServiceImpl.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new ModelServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }
    
    @Override
    public Model getModel(String modelName)
    {
        // Yields null when no model of that name has been parsed and registered.
        return ModelFileParser.getInstance().getModel(modelName);
    }
    
    @Override
    public Result<Model> parseModelFromFile(InputStream in)
    {
        // Parses and registers in one step; the Result is the parser's own, carrying the model on
        // success.
        return ModelFileParser.getInstance().parseModelFromFile(in);
    }
    
}
