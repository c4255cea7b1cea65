/*
 * Loads two XML template files into a process-wide singleton and answers lookups against them.
 * parseProcXml turns each child of the root element into a CmdEntity kept in a list, and
 * getOperation searches that list by trimmed name. parseTestXml groups the subelements of each
 * child as TestFigureEntity lists keyed by that child's name attribute, and getTestKeyWord
 * searches those lists. Each parse fills its collection only while the collection is empty, so the
 * first successful load stays in place. The parse methods must run before the lookups can return
 * anything but null.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.task;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.CmdEntity;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity.TestFigureEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 解析模板类
 *
 */
public final class ProcParser {
    /**
     * Command templates in document order. parseProcXml fills the list once, and parseProcXml also
     * locks on it.
     */
    private ArrayList<CmdEntity> lsCmds = new ArrayList<>();
    
    /**
     * Test configurations keyed by each element's name attribute. parseTestXml fills the map once,
     * and parseTestXml also locks on it.
     */
    private Map<String, List<TestFigureEntity>> mapTestConfig = new HashMap<>();
    
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares these two
     * collections.
     */
    private static ProcParser instance = new ProcParser();

    private ProcParser() {
    } // 构造函数私有，不允许外界进行实例化。

    /**
     * 获取单例
     * 
     * @return 单例对象
     */
    public static ProcParser getInstance() {
        return instance;
    }

    /**
     * 根据任务名称，获取任务模板
     * 
     * @param operationName
     * @return 模板数据，未找到时为null
     */
    public CmdEntity getOperation(String operationName) {
        // Linear scan that returns the first template whose trimmed name equals the trimmed
        // argument, so " RUN " matches "RUN". Returns null if nothing matches or if nothing has
        // been loaded yet.
        CmdEntity operation = null;
        for (int i = 0; i < lsCmds.size(); i++) {
            if (lsCmds.get(i).getName().trim().equals(operationName.trim())) {
                operation = lsCmds.get(i);
                break;
            }
        }
        return operation;
    }

    /**
     * 解析模板文件
     *
     * @param fileName
     *            文件路径
     * @return 是否解析成功
     */
    public boolean parseProcXml(String fileName) {
        if (null == fileName || fileName.isEmpty()) {
            return false;
        }
        // Locking the list stops two threads from both seeing it empty and loading it twice.
        // Because of the emptiness test, a later call with a different file returns true and reads
        // nothing.
        synchronized (lsCmds) {
            if (lsCmds.size() == 0) {
                SAXReader reader = new SAXReader();
                Document doc = null;
                try {
                    // 防止XXE
                    reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                } catch (SAXException e1) {
                    // If the reader rejects a feature, the failure is only logged and the file is
                    // still read with whatever features were set before it.
                    TELogFactory.getNormalLogger().error("Set SAXReader Feature Fail!", e1);
                }
                try {
                    doc = reader.read(new File(fileName));
                } catch (DocumentException e) {
                    TELogFactory.getNormalLogger().error("Read Doc Failed!" + FilterExceptionUtil.filterException(e));
                }

                // When the read fails, the list stays empty and false is returned, so a later call
                // can try again.
                if (null == doc) {
                    return false;
                }

                Element root = doc.getRootElement();
                if (null == root) {
                    return false;
                }
                Iterator<Element> iterator = root.elementIterator();
                while (iterator.hasNext()) {
                    Element item = iterator.next();
                    if (null == item) {
                        continue;
                    }
                    item.getName();
                    // Every child element must carry a name attribute. When it is absent,
                    // attribute returns null, this call throws, and the entities built before it
                    // stay in the list.
                    item.attribute("name").getValue();
                    // Builds one template per child element. Duplicate names are all kept, and
                    // getOperation finds the earliest one.
                    CmdEntity entity = CmdEntity.parse(item);
                    lsCmds.add(entity);

                }    

            }
            // Also returned when the list was already filled, without fileName being opened.
            return true;
        }
    }
    
    public boolean parseTestXml(String fileName) {
        if (null == fileName || fileName.isEmpty()) {
            return false;
        }
        synchronized (mapTestConfig) {
            // Follows the same load-once rule as parseProcXml, guarded by the map instead of the
            // list.
            if (mapTestConfig.size() == 0) {
                SAXReader reader = new SAXReader();
                Document doc = null;
                try {
                    // 防止XXE
                    reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

                } catch (SAXException e1) {
                    TELogFactory.getNormalLogger().error("Set SAXReader Feature Fail!", e1);
                }
                try {
                    doc = reader.read(new File(fileName));
                } catch (DocumentException e) {
                    TELogFactory.getNormalLogger().error("Read Doc Failed!" + FilterExceptionUtil.filterException(e));
                }

                if (null == doc) {
                    return false;
                }

                Element root = doc.getRootElement();
                if (null == root) {
                    return false;
                }
                Iterator<Element> iterator = root.elementIterator();
                while (iterator.hasNext()) {
                    Element item = iterator.next();
                    if (null == item) {
                        continue;
                    }
                    item.getName();                    
                    // The child's name attribute becomes the map key. A later child with the same
                    // name replaces the earlier child's list.
                    String itemName = item.attribute("name").getValue();
                    
                    Iterator<Element> subConfigiter = item.elementIterator();
                    List<TestFigureEntity> lsConfigs = new ArrayList<>();
                    while (subConfigiter.hasNext()) {
                        Element subConfig = subConfigiter.next();
                        // Each subelement becomes one TestFigureEntity in document order. A child
                        // with no subelements maps to an empty list.
                        TestFigureEntity entity = TestFigureEntity.parse(subConfig);
                        lsConfigs.add(entity);
                    }
                    mapTestConfig.put(itemName, lsConfigs);

                }

            }
            return true;
        }
    }
    
    /**
     * Finds the list stored for softver and returns the keyword of the first entry whose frequency
     * band and Crtpy both equal the arguments exactly, with no trimming. Returns null when softver
     * has no entry or no entry in its list matches.
     */
    public String getTestKeyWord(String softver,String freqBand,String Crtpy){
        if (!mapTestConfig.containsKey(softver)) {
            return null;
        } else {
            List<TestFigureEntity> lsConfigs = mapTestConfig.get(softver);
            for (int i = 0; i < lsConfigs.size();++i) {
                if(lsConfigs.get(i).getFreqband().equals(freqBand) && lsConfigs.get(i).getCrtpy().equals(Crtpy) )
                {
                    return lsConfigs.get(i).getKeyword();
                }
            }
        }
        return null;
    }
    
}
