package com.huawei.nglct.common.functions;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.FunctionParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class SubFunc.
 * 
 */
public class SubFunc implements Serializable, Cloneable
{
    /* 1L */
    private static final long serialVersionUID = 1L;

    /**
     * Field _code
     */
    private int _code;

    /**
     * keeps track of state for field: _code
     */
    private boolean _has_code;

    /**
     * Field _desZH
     */
    private String _desZH;

    /**
     * Field _desEN
     */
    private String _desEN;

    /**
     * Field _des
     */
    private String _des;

    /**
     * Field _ClassMapping
     */
    private String _classMapping;

    /**
     * Field _QxMappingList
     */
    private java.util.List<QxMapping> _qxMappingList;

    /**
     * Field _WnemgrBussinessMapping
     */
    private String _wnemgrBussinessMapping;

    /**
     * Field _InterClassMapping
     */
    private String _interClassMapping;

    /**
     * 扩展定义的v8的类
     */
    private String _v8ClassMapping;

    public String getV8ClassMapping()
    {
        return _v8ClassMapping;
    }

    public void setV8ClassMapping(final String _v8ClassMapping)
    {
        this._v8ClassMapping = _v8ClassMapping;
    }

    /*
     * 插件名称
     */
    private String _beanPlugin;

    /*
     * 操作类型
     */
    private String _operType;

    /**
     * Field _dataModelFileName
     */
    private String _dataModelFileName;

    /*
     * 判断该设备是否支持事务
     */
    private boolean transSupport = false;

    /*
     * 命令字描述
     */
    private java.util.ArrayList<String> qxdescribList = new ArrayList<String>();

    /*
     * 资源文件描述
     */
    private java.util.ArrayList<String> resFileList = new ArrayList<String>();

    public String getPortType()
    {
        return _portType;
    }

    public void setPortType(final String _portType)
    {
        this._portType = _portType;
    }

    /**
     * 端口类型
     */
    private String _portType;

    /**
     * 功能号
     */
    private int funID;

    /**
     * 超时时间
     */
    private int timeOut = -1;

    /**
     * Field _OperObject
     */
    private OperObject _operObject;

    /**
     * Field _GenCfgAttrDesPath
     */
    private GenCfgAttrDesPath _genCfgAttrDesPath;

    /**
     * Field _input
     */
    private Input _input;

    /**
     * Field _output
     */
    private Output _output;

    /**
     * Field _filterErrorCode
     */
    private FilterErrorCode filterErrorCode;

    /*
     * 判断是否需要对密码字段进行日志的脱敏注册
     */
    private boolean isPwdNoLog = false;

    /**
     * Constructor SubFunc
     */
    public SubFunc()
    {
        super();
        this._qxMappingList = new java.util.ArrayList<QxMapping>();
    }

    /**
     * Method addQxMapping.
     * 
     * @param vQxMapping
     * @throws IndexOutOfBoundsException
     */
    public final void addQxMapping(final QxMapping vQxMapping) throws java.lang.IndexOutOfBoundsException
    {
        this._qxMappingList.add(vQxMapping);
    }

    /**
     * Method addQxMapping.
     * 
     * @param index
     * @param vQxMapping
     * @throws IndexOutOfBoundsException
     */
    public void addQxMapping(final int index, final QxMapping vQxMapping) throws java.lang.IndexOutOfBoundsException
    {
        this._qxMappingList.add(index, vQxMapping);
    }

    /**
     * Method clearQxMapping.
     */
    public void clearQxMapping()
    {
        this._qxMappingList.clear();
    }

    /**
     * Method enumerateQxMapping.Returns an enumeration of all
     * the
     * com.huawei.nglct.common.functions.QxMapping elements
     * 
     * @return an Enumeration over all QxMapping elements
     */
    public java.util.Enumeration<QxMapping> enumerateQxMapping()
    {
        // The enumeration is backed by the live list; changing the mapping list during enumeration
        // can make it fail.
        return new org.exolab.castor.util.IteratorEnumeration(this._qxMappingList.iterator());
    }

    /**
     * Returns the value of field 'ClassMapping'.
     * 
     * @return the value of field 'ClassMapping'.
     */
    public String getClassMapping()
    {
        return this._classMapping;
    }

    /**
     * Returns the value of field 'WnemgrBussinessMapping'.
     * 
     * @return the value of field 'WnemgrBussinessMapping'.
     */
    public String getWnemgrBussinessMapping()
    {
        return this._wnemgrBussinessMapping;
    }

    /**
     * Returns the value of field 'InterClassMapping'.
     * 
     * @return the value of field 'InterClassMapping'.
     */
    public String getInterClassMapping()
    {
        return this._interClassMapping;
    }

    /**
     * Returns the value of field 'code'.
     * 
     * @return the value of field 'Code'.
     */
    public int getCode()
    {
        return this._code;
    }

    /**
     * Returns the value of field 'desZH'.
     * 
     * @return the value of field 'DesZH'.
     */
    public String getDesZH()
    {
        return this._desZH;
    }

    /**
     * Returns the value of field 'desEN'.
     * 
     * @return the value of field 'DesEN'.
     */
    public String getDesEN()
    {
        return this._desEN;
    }

    /**
     * Returns the value of field 'input'.
     * 
     * @return the value of field 'Input'.
     */
    public Input getInput()
    {
        return this._input;
    }

    /**
     * Returns the value of field 'output'.
     * 
     * @return the value of field 'Output'.
     */
    public Output getOutput()
    {
        return this._output;
    }

    /**
     * Method getQxMapping.
     * 
     * @param index
     * @throws IndexOutOfBoundsException if the index given is
     * outside the bounds of the collection
     * @return the value of the QxMapping at the given index
     */
    public QxMapping getQxMapping(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for get
        if (index < 0 || index > this._qxMappingList.size())
        {
            // index == size passes this check and fails inside List.get instead, with the same
            // exception type.
            throw new IndexOutOfBoundsException();
        }

        return (QxMapping)this._qxMappingList.get(index);
    }

    /**
     * Method getQxMapping.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public QxMapping[] getQxMapping()
    {
        final int size = this._qxMappingList.size();
        final QxMapping[] mArray = new QxMapping[size];

        for (int index = 0; index < size; index++)
        {
            mArray[index] = (QxMapping)this._qxMappingList.get(index);
        }

        return mArray;
    }

    /**
     * Method getQxMappingCount.
     * 
     * @return the size of this collection
     */
    public int getQxMappingCount()
    {
        return this._qxMappingList.size();
    }

    /**
     * Method hasCode.
     * 
     * @return true if at least one Code has been added
     */
    public boolean hasCode()
    {
        return this._has_code;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try
        {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeQxMapping.
     * 
     * @param vQxMapping
     * @return true if the object was removed from the collection.
     */
    public boolean removeQxMapping(final QxMapping vQxMapping)
    {
        final boolean removed = this._qxMappingList.remove(vQxMapping);
        return removed;
    }

    /**
     * Sets the value of field 'ClassMapping'.
     * 
     * @param classMapping the value of field 'ClassMapping'.
     */
    public void setClassMapping(final String classMapping)
    {
        this._classMapping = classMapping;
    }

    /**
     * Sets the value of field 'WnemgrBussinessMapping'.
     * 
     * @param classMapping the value of field
     * 'WnemgrBussinessMapping'.
     */
    public void setWnemgrBussinessMapping(final String classMapping)
    {
        this._wnemgrBussinessMapping = classMapping;
    }

    /**
     * Sets the value of field 'InterClassMapping'.
     * 
     * @param interClassMapping the value of field
     * 'InterClassMapping'.
     */
    public void setInterClassMapping(final String interClassMapping)
    {
        this._interClassMapping = interClassMapping;
    }

    /**
     * Sets the value of field 'code'.
     * 
     * @param code the value of field 'code'.
     */
    public void setCode(final int code)
    {
        this._code = code;
        this._has_code = true;
    }

    /**
     * Sets the value of field 'desZH'.
     * 
     * @param desZH the value of field 'desZH'.
     */
    public void setDesZH(final String desZH)
    {
        this._desZH = desZH;
    }

    /**
     * Sets the value of field 'desEN'.
     * 
     * @param desEN the value of field 'desEN'.
     */
    public void setDesEN(final String desEN)
    {
        this._desEN = desEN;
    }

    /**
     * Sets the value of field 'input'.
     * 
     * @param input the value of field 'input'.
     */
    public void setInput(final Input input)
    {
        this._input = input;
    }

    /**
     * Sets the value of field 'output'.
     * 
     * @param output the value of field 'output'.
     */
    public void setOutput(final Output output)
    {
        this._output = output;
    }

    /**
     * Method setQxMapping.
     * 
     * @param index
     * @param vQxMapping
     * @throws IndexOutOfBoundsException
     */
    public void setQxMapping(final int index, final QxMapping vQxMapping) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for set
        if (index < 0 || index > this._qxMappingList.size())
        {
            // index == size passes this check but still fails in List.set; this method never
            // appends.
            throw new IndexOutOfBoundsException();
        }

        this._qxMappingList.set(index, vQxMapping);
    }

    /**
     * Method setQxMapping.
     * 
     * @param qxMappingArray
     */
    public void setQxMapping(final QxMapping[] qxMappingArray)
    {
        // -- copy array
        this._qxMappingList.clear();

        for (int i = 0; i < qxMappingArray.length; i++)
        {
            this._qxMappingList.add(qxMappingArray[i]);
        }
    }

    public void setQxMapping(final List<QxMapping> qxMappingList)
    {
        this._qxMappingList.clear();
        // A null list throws after the current mappings have already been cleared.
        this._qxMappingList.addAll(qxMappingList);
    }

    public List<QxMapping> getQxMappingList()
    {
        // This returns the internal list itself, so changes made by callers alter this SubFunc.
        return this._qxMappingList;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.huawei.nglct.common.functions.SubFunc
     */
    @SuppressWarnings("rawtypes")
    public static SubFunc unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (SubFunc)org.exolab.castor.xml.Unmarshaller.unmarshal(SubFunc.class, reader);
    }

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        @SuppressWarnings("rawtypes")
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    /**
     * 获取 操作对象
     * 
     * @return OperObject
     */
    public OperObject getOperObject()
    {
        return this._operObject;
    }

    /**
     * 设置 操作对象
     * 
     * @param operObject
     */
    public void setOperObject(final OperObject operObject)
    {
        this._operObject = operObject;
    }

    /**
     * Returns the value of field 'genCfgAttrDesPath'.
     * 
     * @return the value of field 'GenCfgAttrDesPath'.
     */
    public GenCfgAttrDesPath getGenCfgAttrDesPath()
    {
        return this._genCfgAttrDesPath;
    }

    /**
     * Sets the value of field 'genCfgAttrDesPath'.
     * 
     * @param genCfgAttrDesPath the value of field
     *            'genCfgAttrDesPath'.
     */
    public void setGenCfgAttrDesPath(final GenCfgAttrDesPath genCfgAttrDesPath)
    {
        this._genCfgAttrDesPath = genCfgAttrDesPath;
    }

    public String getDes()
    {
        return this._des;
    }

    public void setDes(final String des)
    {
        this._des = des;
    }

    /**
     * Looks up the description key in the resource file matching the NE's type and host version.
     * 
     * @param neID 网元ID
     * @return String
     */
    public String getSubFuncDes(final int neID)
    {
        // The result stays an empty string when the NE id is unknown or no resource file is found.
        String des = "";
        final TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            TEResourceUtil res = null;
            final StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("funcdesres_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            final int neType = ne.getNEType();
            final String hostVersion = ne.getHostVersion();
            // The path is resolved per NE type and host version, so different NE versions can read
            // different description files.
            final String filePathName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
            res = TEResourceUtil.getInstance(filePathName);
            if (null != res)
            {
                // _des is the key looked up in the resource file, not display text.
                des = res.getString(getDes());
            }
        }
        return des;
    }

    /**
     * Looks up the description key in the default resource file.
     * 
     * @return String
     */
    public String getSubFuncDes()
    {
        TEResourceUtil res = null;
        final StringBuffer filePath = new StringBuffer();
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
        // Unlike the NE overload, this does not check res for null, so a missing resource instance
        // throws NullPointerException.
        return res.getString(getDes());
    }

    public FilterErrorCode getFilterErrorCode()
    {
        return filterErrorCode;
    }

    public void setFilterErrorCode(final FilterErrorCode _filterErrorCode)
    {
        this.filterErrorCode = _filterErrorCode;
    }

    public ArrayList<Integer> getFilterErrCodeList()
    {
        final ArrayList<Integer> errorCodeList = new ArrayList<Integer>();

        if (null != filterErrorCode)
        {
            // This assumes getErrorCode returns an array, never null, whenever filterErrorCode is
            // set. Order and duplicates are kept as given.
            final ErrorCode[] errorCodeArray = filterErrorCode.getErrorCode();
            final int len = errorCodeArray.length;
            for (int i = 0; i < len; i++)
            {
                errorCodeList.add(new Integer(errorCodeArray[i].getValue()));
            }
        }
        return errorCodeList;
    }

    /**
     * 设置该子功能是否支持事务
     * 
     * @param isSuport:是否支持事务
     */
    public void setTransSupport(final boolean isSuport)
    {
        transSupport = isSuport;
    }

    /**
     * 获取该子功能是否支持事务
     * 
     * @return true,该子功能支持事务
     */
    public boolean getTransSupport()
    {
        return transSupport;
    }

    public void setIsPwdNoLog(final boolean isLog)
    {
        isPwdNoLog = isLog;
    }

    public boolean getIsPwdNoLog()
    {
        return isPwdNoLog;
    }

    /**
     * 获取 插件名称
     * 
     * @return String
     */
    public String getBeanPlugin()
    {
        return _beanPlugin;
    }

    /**
     * 设置 插件名称
     * 
     * @param beanPlugin
     */
    public void setBeanPlugin(final String beanPlugin)
    {
        this._beanPlugin = beanPlugin;
    }

    public String getOperType()
    {
        return _operType;
    }

    public void setOperType(final String operType)
    {
        this._operType = operType;
    }

    public String getDataModelFileName()
    {
        return _dataModelFileName;
    }

    public void setDataModelFileName(final String dataModelFileName)
    {
        this._dataModelFileName = dataModelFileName;
    }

    /**
     * Method clone.
     * 
     * @return a clone of this instance
     */
    public SubFunc clone()
    {

        SubFunc cloneSubFunc = null;
        try
        {
            // super.clone() shares every reference field; the fields below get their own copies.
            cloneSubFunc = (SubFunc)super.clone();
            cloneSubFunc.qxdescribList = new ArrayList<String>(this.qxdescribList);
            cloneSubFunc.resFileList = new ArrayList<String>(this.resFileList);
            // The list is replaced before copying, so the clone never shares its mapping list with
            // the source.
            cloneSubFunc._qxMappingList = new java.util.ArrayList<QxMapping>();
            final int size = this._qxMappingList.size();
            for (int i = 0; i < size; i++)
            {
                cloneSubFunc.addQxMapping((QxMapping)getQxMapping(i).clone());
            }
            if (null != this._genCfgAttrDesPath)
            {
                cloneSubFunc._genCfgAttrDesPath = (GenCfgAttrDesPath)this._genCfgAttrDesPath.clone();
            }
            if (null != this._operObject)
            {
                cloneSubFunc._operObject = (OperObject)this._operObject.clone();
            }
            if (null != this._input)
            {
                cloneSubFunc._input = (Input)this._input.clone();
            }
            if (null != this._output)
            {
                cloneSubFunc._output = (Output)this._output.clone();
            }

            return cloneSubFunc;
        }
        catch (final Exception e)
        {
            // Any failure while deep copying, including a null mapping, becomes InternalError with
            // no cause attached.
            throw new InternalError();
        }
    }

    /**
     * 判断QXCmd是否存在于当前子功能中
     * 
     * @param cmdName <命令字名称>
     * @return true:表示QXCmd存在于子功能中,false:表示不存在
     */
    public boolean containQXCmd(final String cmdName)
    {
        final QxMapping[] qxMaps = getQxMapping();
        if (null != qxMaps)
        {
            for (final QxMapping qxMap : qxMaps)
            {
                // The match ignores case. A mapping with null content throws NullPointerException.
                if (qxMap.getContent().equalsIgnoreCase(cmdName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据命令字参数构造子功能
     * 
     * @param neid
     *            网元ID
     * @param functionParam
     *            命令字参数
     */
    public static SubFunc getSubFun(final int neid, final FunctionParams functionParam)
    {
        final SubFunc subFunc = new SubFunc();
        // Each single-valued key takes only its first value. A missing key, an empty list or a
        // non-numeric funID or cmdCode throws.
        subFunc.setFunID(Integer.parseInt(functionParam.getParam("funID").get(0).getValue()));
        subFunc.setCode(Integer.parseInt(functionParam.getParam("cmdCode").get(0).getValue()));
        subFunc.setPortType(functionParam.getParam("portType").get(0).getValue());
        subFunc._des = functionParam.getParam("des").get(0).getValue();
        subFunc.setOperType(functionParam.getParam("operType").get(0).getValue());

        final List<com.huawei.nglct.common.datainterface.Param> resList = functionParam.getParam("resFile");
        for (int i = 0; i < resList.size(); i++)
        {
            final String resFile = resList.get(i).getValue();
            subFunc.resFileList.add(resFile);
        }

        final List<com.huawei.nglct.common.datainterface.Param> params = functionParam.getParam("ClassMapping");
        if (!params.isEmpty())
        {
            subFunc._classMapping = params.get(0).getValue();
        }
        // 分组命令字列表
        final List<com.huawei.nglct.common.datainterface.Param> qxMappingList = functionParam.getParam("QxMapping");
        for (int i = 0; i < qxMappingList.size(); i++)
        {
            // The value has the form "name" or "name:serial", for example "CMD:2", which gives
            // content CMD and serial number 2. Anything after a second colon is ignored, and a
            // non-numeric serial throws NumberFormatException.
            final String[] qxdesc = qxMappingList.get(i).getValue().split(":");
            final QxMapping qxmap = new QxMapping();
            qxmap.setContent(qxdesc[0]);
            if (qxdesc.length >= 2)
            {
                qxmap.setSerialno(Integer.parseInt(qxdesc[1]));
            }

            subFunc._qxMappingList.add(qxmap);
        }

        // operobjectList列表
        final List<com.huawei.nglct.common.datainterface.Param> operObjectList = functionParam.getParam("operObject");
        // An OperObject is always set, even when there are no operObject entries, so
        // getOperObjectParam never sees null from this path.
        final OperObject operObject = new OperObject();
        for (int i = 0; i < operObjectList.size(); i++)
        {
            final Param param = new Param();
            param.setName(operObjectList.get(i).getValue());

            operObject.addParam(param);

        }

        subFunc._operObject = operObject;

        // 命令字描述list
        final List<com.huawei.nglct.common.datainterface.Param> qxdesList = functionParam.getParam("qxdescrib");
        for (int i = 0; i < qxdesList.size(); i++)
        {
            // This list is filled before the loop below because getOperation receives it for each
            // command.
            subFunc.qxdescribList.add(qxdesList.get(i).getValue());
        }

        // 子功能的出参由各命令字的出参和入参合并而成
        final Output output = new Output();
        // This map is shared across all commands, so a param name keeps the type from its first
        // appearance and later duplicates are dropped.
        final java.util.Map<String, String> map = new HashMap<String, String>();
        final int size = subFunc._qxMappingList.size();
        for (int i = 0; i < size; i++)
        {
            // 通过命令字名称获取命令字协议描述
            final Operation operation = TECreateObjectFactory.getOperation(neid,
                    subFunc._qxMappingList.get(i).getContent(),
                    subFunc.qxdescribList);
            if (null != operation)
            {
                final com.huawei.uflight.qxprotocol.definitions.Output[] operationOutputs = operation.getOutput();
                if (operationOutputs != null)
                {
                    for (int j = 0; j < operationOutputs.length; j++)
                    {
                        final Part[] part = operationOutputs[j].getPart();
                        appendOutputParam(output, part, map);
                    }
                    // Input parts are added only when the operation has a non-null output array.
                    // operation.getInput() is assumed non-null at that point.
                    appendOutputParam(output, operation.getInput().getPart(), map);
                }
            }
        }
        // neid is added after the merge without checking the map, so it can appear twice if a
        // command already defines a neid part.
        final Param param = new Param();
        param.setName("neid");
        param.setType("int");
        output.addParam(param);
        subFunc._output = output;
        return subFunc;
    }

    private static void appendOutputParam(final Output output,
            final Part[] part,
            final java.util.Map<String, String> map)
    {
        if (null == part)
        {
            // 无参数描述时跳过
            return;
        }
        for (int k = 0; k < part.length; k++)
        {
            final String name = part[k].getName();
            final String type = part[k].getType();
            final Param param = new Param();
            param.setName(name);
            param.setType(type);
            // Only the first occurrence of a name is added; a later part with the same name but a
            // different type is silently skipped.
            if (!map.containsKey(name))
            {
                // 不存在入参则加入该入参节点
                map.put(name, type);
                output.addParam(param);
            }
        }
    }

    /**
     * 从operObject节点取入参
     * 
     * @param name
     * @return
     */
    public com.huawei.nglct.common.datainterface.Param getOperObjectParam(final String name)
    {
        // This throws NullPointerException when no OperObject has been set. The returned param
        // carries only the name with an empty value, and null means no match.
        final Param[] params = getOperObject().getParam();
        for (int i = 0; i < params.length; i++)
        {
            if (params[i].getName().equals(name))
            {
                return new com.huawei.nglct.common.datainterface.Param(params[i].getName(), "");
            }
        }
        return null;
    }

    /**
     * @param funID the funID to set
     */
    public void setFunID(final int funID)
    {
        this.funID = funID;
    }

    /**
     * @return the funID
     */
    public int getFunID()
    {
        return funID;
    }

    /**
     * @return the timeOut
     */
    public int getTimeOut()
    {
        return timeOut;
    }

    /**
     * @param timeOut the timeOut to set
     */
    public void setTimeOut(final int timeOut)
    {
        this.timeOut = timeOut;
    }

    /**
     * @return the qxdescribList
     */
    public List getQxDescribList()
    {
        // This exposes the live internal list.
        return qxdescribList;
    }

    /**
     * @param resList the resFileList to set
     */
    public void setResFileList(final List resList)
    {
        // The list is cleared before copying, so a null argument leaves it empty and then throws.
        resFileList.clear();
        resFileList.addAll(resList);
    }

    /**
     * @return the resFileList
     */
    public List getResFileList()
    {
        return resFileList;
    }

}
