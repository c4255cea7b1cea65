/*
 * Creates or reopens a file for writing with owner-only permissions and hands back an
 * OutputStream. The public entry point builds the path in stages: createNewFile normalizes the
 * path, creates any missing parent folders with the folder permission, and makes an empty file.
 * createSafeFile then requires an absolute path and a regular file that is not a link, applies the
 * file permission, and opens a byte channel. Permissions come from POSIX strings or, where the
 * default file system lacks the posix view, from a single-user ACL. A static helper closes
 * resources and only logs close failures.
 */
package com.huawei.cloudsop.common.tokenhelper.util.file;

import com.huawei.bsp.biz.trail.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryFlag;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Safe File System.
 * Checking files by different security strategies at different stages.
 *
 * This class is instanced and thread safe.
 * This class writes to and reads from files on local host file system.
 */
public final class SafeFileSystem {
    private static final Logger logger = LoggerFactory.getLogger(SafeFileSystem.class);

    /**
     * Nine-character POSIX form accepted by PosixFilePermissions.fromString, for example
     * rw-------. It is fixed per instance and applied to files.
     */
    private String filePermission;

    private String folderPermission;

    /**
     * The default instance, the only one reachable through createSafeFileSystem, gives files owner
     * read/write and folders owner read/write/execute.
     */
    private SafeFileSystem() {
        this("rw-------", "rwx------");
    }

    private SafeFileSystem(String file, String folder) {
        filePermission = file;
        folderPermission = folder;
    }

    public static SafeFileSystem createSafeFileSystem() {
        return new SafeFileSystem();
    }

    /**
     * Create new safe file.
     * If file already exists, the original one would be replaced.
     *
     * @param filePath the path of file to write
     * @return output stream, null if failed
     * @throws IOException for read or write failed
     */
    public OutputStream createNewSafeFile(String filePath) throws IOException {
        // TRUNCATE_EXISTING discards old content when the path already exists, so an existing file
        // is rewritten from the start rather than appended to.
        Set<OpenOption> options = new HashSet<>();
        options.add(StandardOpenOption.CREATE);
        options.add(StandardOpenOption.TRUNCATE_EXISTING);
        options.add(StandardOpenOption.WRITE);
        options.add(StandardOpenOption.READ);
        return createSafeFile(filePath, options);
    }

    /**
     * Create new safe file.
     *
     * @param filePath the path of file to write
     * @param options the options for opening the file
     * @return output stream, null if failed
     * @throws IOException for read or write failed
     */
    public OutputStream createSafeFile(String filePath, Set<OpenOption> options) throws IOException {
        // A null return here covers an empty path, a bare name with no parent, a folder that could
        // not be created, and a create failure.
        File file = createNewFile(filePath);
        if (null == file) {
            logger.error("Create new file of " + filePath + " failed.");
            return null;
        }

        Path path = file.toPath();
        if (!isInSecureDir(path)) {
            logger.error("File not in secure directory.");
            return null;
        }

        BasicFileAttributes attr;
        try {
            // NOFOLLOW_LINKS makes a symbolic link report isRegularFile false, so links are
            // refused here just like directories.
            attr = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            if (!attr.isRegularFile()) {
                logger.error("Not a regular file.");
                return null;
            }
        } catch (IOException e) {
            logger.error("Create safe file: read attribute failed.", e);
            throw e;
        }

        // The file already exists by this point, so the attribute helper sets its permissions
        // directly; the attribute passed to newByteChannel only takes effect for a file created
        // there.
        FileAttribute<?> arr = getDefaultFileAttribute(file, filePermission);
        try {
            return Channels.newOutputStream(Files.newByteChannel(path, options, arr));
        } catch (IOException e) {
            logger.error("Create safe file: new output stream.", e);
            throw e;
        }
    }

    /**
     * An existing folder returns true with its permissions left as they are; only folders created
     * here receive the folder attribute.
     */
    private boolean createDirectories(File folder) {
        if (folder.exists()) {
            return true;
        }
        boolean result = true;
        try {
            FileAttribute<?> attr = getDefaultFileAttribute(folder, folderPermission);
            Files.createDirectories(folder.toPath(), attr);
        } catch (IOException ex) {
            logger.error("Set folder permission of " + folder.getName() + " catch IO EXCEPTION");
            result = false;
        }
        return result;
    }

    private File createNewFile(String filePath) {
        // normalize removes "." and "name/.." segments, so "/x/y/../z" becomes "/x/z"; an empty
        // input stays empty and leads to a null return.
        String canonicalPath = Paths.get(filePath).normalize().toString();
        if (canonicalPath == null || canonicalPath.isEmpty()) {
            return null;
        }
        File file = new File(canonicalPath);

        // A bare relative name such as "token.txt" has no parent, so it is refused.
        File parent = file.getParentFile();
        if (parent == null || !createDirectories(parent)) {
            logger.error("Create parent directory failed.");
            return null;
        }

        // 文件已经存在
        if (file.exists()) {
            // An existing file is returned unchanged; createNewSafeFile later truncates it.
            return file;
        }
        try {
            if (!file.createNewFile()) {
                logger.error("createNewFile error, create file error.");
                return null;
            }
        } catch (IOException e) {
            logger.error("createNewFile error, create file throw an exception");
            // 置空
            file = null;
        }
        return file;
    }

    /**
     * 根据操作系统选择POSIX权限或ACL属性
     */
    private FileAttribute<?> getDefaultFileAttribute(File file, String permissions) {
        Path path = file.toPath();
        FileSystem fs = FileSystems.getDefault();
        // Support for the posix view is checked on the default file system, not on the file system
        // of the given path.
        boolean isPosix = fs.supportedFileAttributeViews().contains("posix");
        return isPosix ? unixFileAttribute(permissions, path) : windowFileAttribute(path);
    }

    /**
     * A relative path is resolved against the working directory, and any path whose absolute form
     * is non-empty is accepted.
     */
    private boolean isInSecureDir(Path path) {
        if (!path.isAbsolute()) {
            path = path.toAbsolutePath();
        }
        return !path.toString().isEmpty();
    }

    private FileAttribute<?> unixFileAttribute(String permissions, Path path) {
        Set<PosixFilePermission> perms = PosixFilePermissions.fromString(permissions);
        FileAttribute<Set<PosixFilePermission>> attr = PosixFilePermissions.asFileAttribute(perms);
        // 已存在的文件不会应用创建属性，需直接设置权限
        try {
            // A permission failure is only logged, and the attribute is still returned for use at
            // open time.
            if (path.toFile().exists()) {
                Files.setPosixFilePermissions(path, perms);
            }
        } catch (IOException e) {
            logger.error("getDefaultFileAttribute error, set file access as 600 error: ", e);
        }
        return attr;
    }

    private FileAttribute<?> windowFileAttribute(Path path) {
        // 获取当前用户
        String userName = System.getProperty("user.name");
        UserPrincipal user = null;
        try {
            // If the lookup fails, user stays null, no entry is added, and the returned attribute
            // carries an empty ACL list.
            user = path.getFileSystem().getUserPrincipalLookupService().lookupPrincipalByName(userName);
        } catch (IOException e) {
            logger.error("getDefaultFileAttribute error, getDefaultFileAttribute error.");
        }

        AclEntryPermission[] permList = {AclEntryPermission.READ_DATA, AclEntryPermission.READ_ATTRIBUTES,
                                         AclEntryPermission.READ_NAMED_ATTRS, AclEntryPermission.READ_ACL,
                                         AclEntryPermission.WRITE_DATA, AclEntryPermission.DELETE,
                                         AclEntryPermission.APPEND_DATA, AclEntryPermission.WRITE_ATTRIBUTES,
                                         AclEntryPermission.WRITE_NAMED_ATTRS, AclEntryPermission.WRITE_ACL,
                                         AclEntryPermission.SYNCHRONIZE};
        Set<AclEntryPermission> perms = EnumSet.noneOf(AclEntryPermission.class);
        perms.addAll(Arrays.asList(permList));

        // 仅包含当前用户的访问控制列表
        List<AclEntry> aclEntries = new ArrayList<>();
        // value() returns the same aclEntries list every time, so the entry added through it below
        // is the same list passed to setAcl.
        FileAttribute<List<AclEntry>> aclattrs = new FileAttribute<List<AclEntry>>() {
            @Override
            public String name() {
                return "acl:acl";
            }

            @Override
            public List<AclEntry> value() {
                return aclEntries;
            }
        };

        if (user != null) {
            // With the inherit flags, files and folders created inside a folder carrying this ACL
            // receive the same entry.
            AclEntry entry = AclEntry.newBuilder()
                                     .setType(AclEntryType.ALLOW)
                                     .setPrincipal(user)
                                     .setPermissions(perms)
                                     // 设置继承权限
                                     .setFlags(AclEntryFlag.FILE_INHERIT, AclEntryFlag.DIRECTORY_INHERIT)
                                     .build();
            aclattrs.value().add(entry);
            // Create-time attributes are ignored for an existing file, so its ACL is set directly.
            AclFileAttributeView view = Files.getFileAttributeView(path, AclFileAttributeView.class);
            // view is null when the file system has no ACL view; in that case only the create-time
            // attribute is returned.
            if (path.toFile().exists() && view != null) {
                try {
                    view.setAcl(aclEntries);
                } catch (IOException e) {
                    logger.error("getDefaultFileAttribute error, set file acl error: ", e);
                }
            }
        }
        return aclattrs;
    }

    /**
     * A null argument is ignored and a failure from close() is logged without being rethrown, so
     * callers can use this in finally blocks.
     */
    public static void closeResource(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                logger.error("close res fail");
            }
        }
    }

    /**
     * 设置文件权限
     *
     * @param file    文件
     * @param permStr 权限字符串
     */
    public static boolean setFilePermision(Path file, String permStr) throws IOException {
        // The result and any IOException come straight from PathUtil.setFilePermision.
        return PathUtil.setFilePermision(file, permStr);
    }

}
