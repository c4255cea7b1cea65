// Stand-in for the platform's (S)FTP service (a host outside the project): its account store asked on the bus (the
// platform's process 3000, command 4193197, as 032's FTPAgent asks it) and its SFTP server (Apache MINA SSHD's SFTP
// subsystem on a free loopback port), one local server account whose folder is a real folder on this machine.
package com.beldatra.boot;

import com.huawei.communicate.asn1.AsnNameList;
import com.huawei.communicate.asn1.AsnNameValue;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.wrap.WrapUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * The (S)FTP service: the account (user, password) and its folder, served over SFTP at 127.0.0.1 on {@link #port()};
 * process 3000/0 answers 4193197 by NE (neip, ftptype: this server) and by app (appname: its one account, the local
 * server), the fields in the order FTPAgent reads them, the passwords encrypted with the working key.
 */
public final class FtpServiceStandIn implements AutoCloseable {
    private static final int GET_FTP_INFO = 4193197;

    private final SshServer sftp;

    private final Path folder;

    private final String user;

    private final String password;

    private FtpServiceStandIn(SshServer sftp, Path folder, String user, String password) {
        this.sftp = sftp;
        this.folder = folder;
        this.user = user;
        this.password = password;
    }

    /** Starts the SFTP server on a free loopback port for the account, its folder made, and hosts process 3000. */
    public static FtpServiceStandIn start(Path folder, String user, String password) throws IOException {
        Files.createDirectories(folder);
        SshServer sftp = SshServer.setUpDefaultServer();
        sftp.setHost(InetAddress.getLoopbackAddress().getHostAddress());
        sftp.setPort(0);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(folder.resolveSibling("sftp-host.ser")));
        sftp.setPasswordAuthenticator((name, secret, session) -> user.equals(name) && password.equals(secret));
        sftp.setSubsystemFactories(java.util.List.of(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(folder));
        sftp.start();
        FtpServiceStandIn service = new FtpServiceStandIn(sftp, folder, user, password);
        IProxyService process = MsgProxy.getProxyService(new ProcessInfo((char) 3000, (char) 0));
        process.addMessageListener(GET_FTP_INFO, new ILiteReceiver() {
            @Override
            public boolean receiveMessage(MSGPacketExt msg) {
                AsnNameList req = new AsnNameList();
                AsnCoder.deserialize(msg.getData(), req);
                return 0 == process.sendResponseMessage(MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader),
                    service.answer(req));
            }

            @Override
            public void timeout(int cmdCode, Character cmdHandle) {
            }
        });
        return service;
    }

    public int port() {
        return sftp.getPort();
    }

    private AsnNameList answer(AsnNameList req) {
        AsnNameList rsp = new AsnNameList();
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        String port = String.valueOf(port());
        String[] values;
        try {
            String secret = new String(WrapUtil.encryptByWorkingKey(password.toCharArray()));
            if ("neip".equals(new String(req.get(0).name, StandardCharsets.UTF_8))) {
                // result, user, password, path, server IPs, location, port, state
                values = new String[] {"0", user, secret, folder.toString(), ip, "1", port, "0"};
            } else {
                // result, count; account, server, IP, FTP user and password, SFTP user and password, authentication,
                // key password, key file, FTP and SFTP port, path, work path, local server, deletion allowed
                values = new String[] {"0", "1", user, "sftp", ip, user, secret, user, secret, "password", secret, "",
                    port, port, folder.toString(), "", "true", "true"};
            }
        } catch (Exception e) {
            values = new String[] {"-1"};
        }
        for (String value : values) {
            AsnNameValue pair = new AsnNameValue();
            pair.name = new byte[0];
            pair.value = value.getBytes(StandardCharsets.UTF_8);
            rsp.add(pair);
        }
        return rsp;
    }

    @Override
    public void close() throws IOException {
        sftp.stop();
    }
}
