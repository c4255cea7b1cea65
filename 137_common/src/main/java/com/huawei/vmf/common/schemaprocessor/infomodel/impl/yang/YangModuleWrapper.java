/*
 * Implements the yangtools Module interface by passing every call to a replaceable inner module,
 * and carries a map of related modules looked up by name. Because setMainModule swaps the inner
 * module, the same wrapper can expose the main module's content and later a submodule's.
 * YangModuleConverter relies on this to build a second schema from an action submodule. Each
 * Module method answers from whichever module is current at the time of the call.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.opendaylight.yangtools.concepts.SemVer;
import org.opendaylight.yangtools.yang.common.QName;
import org.opendaylight.yangtools.yang.common.QNameModule;
import org.opendaylight.yangtools.yang.common.Revision;
import org.opendaylight.yangtools.yang.common.YangVersion;
import org.opendaylight.yangtools.yang.model.api.AugmentationSchemaNode;
import org.opendaylight.yangtools.yang.model.api.DataSchemaNode;
import org.opendaylight.yangtools.yang.model.api.Deviation;
import org.opendaylight.yangtools.yang.model.api.ExtensionDefinition;
import org.opendaylight.yangtools.yang.model.api.FeatureDefinition;
import org.opendaylight.yangtools.yang.model.api.GroupingDefinition;
import org.opendaylight.yangtools.yang.model.api.IdentitySchemaNode;
import org.opendaylight.yangtools.yang.model.api.Module;
import org.opendaylight.yangtools.yang.model.api.ModuleImport;
import org.opendaylight.yangtools.yang.model.api.NotificationDefinition;
import org.opendaylight.yangtools.yang.model.api.RpcDefinition;
import org.opendaylight.yangtools.yang.model.api.TypeDefinition;
import org.opendaylight.yangtools.yang.model.api.UnknownSchemaNode;
import org.opendaylight.yangtools.yang.model.api.UsesNode;
import org.springframework.util.Assert;

public class YangModuleWrapper implements Module {

    /**
     * The module that all Module calls are passed to; it is set at construction and can be
     * replaced through setMainModule.
     */
    private Module module = null;
    /**
     * Related modules keyed by module name; they are only read, by getRelateModuleByName.
     */
    private Map<String, Module> relateModules = null;

    public YangModuleWrapper(Module module, Map<String, Module> relateModules) {
        // Spring's Assert.notNull throws IllegalArgumentException with the given message, so a
        // wrapper is never constructed with a null module or a null map.
        Assert.notNull(module, "module is null.");
        Assert.notNull(relateModules, "relateModules is null.");

        this.module = module;
        this.relateModules = relateModules;
    }

    public Module getMainModule() {
        return module;
    }

    /**
     * Every delegating method reads from the module given here starting with the next call, and
     * the wrapper keeps it until this is called again.
     */
    public void setMainModule(Module module) {
        this.module = module;
    }

    /**
     * Tries the name as given, then the name with the fixed prefix below added in front; for
     * example, a name abc is tried as abc and then with the prefix. Returns null for a null name
     * or when neither key is present.
     */
    public Module getRelateModuleByName(String featureName) {
        if (null == featureName) {
            return null;
        }
        if (null != relateModules.get(featureName)) {
            return relateModules.get(featureName);
        }
        return relateModules.get("huawei-" + featureName);
    }


    @Override
    public Set<TypeDefinition<?>> getTypeDefinitions() {
        return module.getTypeDefinitions();
    }

    @Override
    public Collection<DataSchemaNode> getChildNodes() {
        return module.getChildNodes();
    }

    @Override
    public Set<GroupingDefinition> getGroupings() {
        return module.getGroupings();
    }

    @Override
    public Set<UsesNode> getUses() {
        return module.getUses();
    }

    @Override
    public QNameModule getQNameModule() {
        return module.getQNameModule();
    }

    @Override
    public String getName() {
        return module.getName();
    }

    @Override
    public URI getNamespace() {
        return module.getNamespace();
    }

    @Override
    public Set<NotificationDefinition> getNotifications() {
        return module.getNotifications();
    }

    @Override
    public String getPrefix() {
        return module.getPrefix();
    }

    @Override
    public Set<ModuleImport> getImports() {
        return module.getImports();
    }

    @Override
    public Set<Module> getSubmodules() {
        return module.getSubmodules();
    }

    @Override
    public Set<FeatureDefinition> getFeatures() {
        return module.getFeatures();
    }

    @Override
    public Set<AugmentationSchemaNode> getAugmentations() {
        return module.getAugmentations();
    }

    @Override
    public Set<RpcDefinition> getRpcs() {
        return module.getRpcs();
    }

    @Override
    public Set<Deviation> getDeviations() {
        return module.getDeviations();
    }

    @Override
    public Set<IdentitySchemaNode> getIdentities() {
        return module.getIdentities();
    }

    @Override
    public List<ExtensionDefinition> getExtensionSchemaNodes() {
        return module.getExtensionSchemaNodes();
    }

    @Override
    public List<UnknownSchemaNode> getUnknownSchemaNodes() {
        return module.getUnknownSchemaNodes();
    }

    @Override
    public Optional<DataSchemaNode> findDataChildByName(QName qName) {
        return module.findDataChildByName(qName);
    }

    @Override
    public Optional<String> getDescription() {
        return module.getDescription();
    }

    @Override
    public Optional<String> getReference() {
        return module.getReference();
    }

    @Override
    public Optional<Revision> getRevision() {
        return module.getRevision();
    }

    @Override
    public Optional<SemVer> getSemanticVersion() {
        return module.getSemanticVersion();
    }

    @Override
    public YangVersion getYangVersion() {
        return module.getYangVersion();
    }

    @Override
    public Optional<String> getOrganization() {
        return module.getOrganization();
    }

    /**
     * Delegates to the current module, like the methods above.
     */
    public Optional<String> getContact() {
        return module.getContact();
    }
}
