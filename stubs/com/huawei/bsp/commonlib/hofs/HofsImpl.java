// Stand-in for the platform's HOFS file-service client (outside code): instead of the remote
// file service, the objects live in a local store directory, taken from the system property
// "hofs.store.dir", else the environment variable HOFS_STORE_DIR, else <java.io.tmpdir>/hofs-store.
// A missing object is reported as a HofsException whose message contains "file not found".
package com.huawei.bsp.commonlib.hofs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class HofsImpl implements HofsService {

    // Bit i of a Unix mode <-> PERMS[i] (bit 0 = others execute ... bit 8 = owner read).
    private static final PosixFilePermission[] PERMS = {PosixFilePermission.OTHERS_EXECUTE,
        PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_READ, PosixFilePermission.GROUP_EXECUTE,
        PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ, PosixFilePermission.OWNER_EXECUTE,
        PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_READ};

    private final Path root;

    public HofsImpl() {
        String dir = System.getProperty("hofs.store.dir");
        if (dir == null || dir.isEmpty()) {
            dir = System.getenv("HOFS_STORE_DIR");
        }
        if (dir == null || dir.isEmpty()) {
            dir = Paths.get(System.getProperty("java.io.tmpdir"), "hofs-store").toString();
        }
        root = Paths.get(dir).toAbsolutePath().normalize();
    }

    private Path resolve(String hfsPath) throws HofsException {
        String rel = hfsPath == null ? "" : hfsPath.replace('\\', '/').replaceAll("^/+|/+$", "");
        Path p = root.resolve(rel).normalize();
        if (!p.startsWith(root)) {
            throw new HofsException("invalid path: " + hfsPath, new IOException(hfsPath));
        }
        return p;
    }

    private Path existing(String hfsPath) throws HofsException {
        Path p = resolve(hfsPath);
        if (!Files.exists(p)) {
            throw new HofsException("file not found: " + hfsPath, new FileNotFoundException(hfsPath));
        }
        return p;
    }

    private String toHfsPath(Path p) {
        String rel = root.relativize(p).toString().replace('\\', '/');
        return Files.isDirectory(p) ? rel + "/" : rel;
    }

    private static HofsException fail(String op, String hfsPath, IOException e) {
        return new HofsException(op + " failed: " + hfsPath + ": " + e, e);
    }

    @Override
    public void uploadFileFromSpecified(String hfsPath, String srcPath) throws HofsException {
        Path src = Paths.get(srcPath);
        if (!Files.isRegularFile(src)) {
            throw new HofsException("file not found: " + srcPath, new FileNotFoundException(srcPath));
        }
        Path dest = resolve(hfsPath);
        try {
            Files.createDirectories(dest.getParent());
            Files.copy(src, dest, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw fail("upload", hfsPath, e);
        }
    }

    @Override
    public void downloadFile2Specified(String hfsPath, String destPath) throws HofsException {
        Path src = existing(hfsPath);
        try {
            Files.copy(src, Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw fail("download", hfsPath, e);
        }
    }

    @Override
    public void remove(String hfsPath, boolean includeSub) throws HofsException {
        Path p = existing(hfsPath);
        try {
            if (includeSub && Files.isDirectory(p)) {
                try (Stream<Path> walk = Files.walk(p)) {
                    for (Path sub : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) {
                        Files.delete(sub);
                    }
                }
            } else {
                Files.delete(p);
            }
        } catch (IOException e) {
            throw fail("remove", hfsPath, e);
        }
    }

    @Override
    public void move(String srcHfsPath, String destHfsPath) throws HofsException {
        Path src = existing(srcHfsPath);
        Path dest = resolve(destHfsPath);
        try {
            Files.createDirectories(dest.getParent());
            Files.move(src, dest);
        } catch (IOException e) {
            throw fail("move", srcHfsPath, e);
        }
    }

    @Override
    public void create(String hfsPath, boolean isFile) throws HofsException {
        Path p = resolve(hfsPath);
        try {
            if (isFile) {
                Files.createDirectories(p.getParent());
                Files.createFile(p);
            } else {
                Files.createDirectories(p);
            }
        } catch (IOException e) {
            throw fail("create", hfsPath, e);
        }
    }

    @Override
    public String getFileData(String hfsPath) throws HofsException {
        Path p = existing(hfsPath);
        try {
            boolean isFile = Files.isRegularFile(p);
            int mode = 0;
            Set<PosixFilePermission> perms = Files.getPosixFilePermissions(p);
            for (int i = 0; i < PERMS.length; i++) {
                if (perms.contains(PERMS[i])) {
                    mode |= 1 << i;
                }
            }
            String time = OffsetDateTime.ofInstant(Files.getLastModifiedTime(p).toInstant(), ZoneOffset.UTC).toString();
            return "{\"Kind\":\"" + (isFile ? "file" : "directory") + "\",\"Size\":" + (isFile ? Files.size(p) : 0)
                + ",\"LastModifiedTime\":\"" + time + "\",\"AccessAllowRoles\":" + mode + "}";
        } catch (IOException e) {
            throw fail("getFileData", hfsPath, e);
        }
    }

    @Override
    public List<String> getFileList(String hfsPath, boolean recursive) throws HofsException {
        Path dir = existing(hfsPath);
        List<String> result = new ArrayList<>();
        try (Stream<Path> s = recursive ? Files.walk(dir) : Files.list(dir)) {
            s.filter(p -> !p.equals(dir)).sorted().forEach(p -> result.add(toHfsPath(p)));
        } catch (IOException e) {
            throw fail("list", hfsPath, e);
        }
        return result;
    }

    @Override
    public boolean modifyPermissions(String mod, String hfsPath) throws HofsException {
        Path p = existing(hfsPath);
        int mode = Integer.parseInt(mod);
        Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < PERMS.length; i++) {
            if (0 != (mode & (1 << i))) {
                perms.add(PERMS[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(p, perms);
        } catch (IOException e) {
            throw fail("modifyPermissions", hfsPath, e);
        }
        return true;
    }
}
