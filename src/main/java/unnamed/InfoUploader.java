/*
 * Uploads the phone and name entered in PhoneNameDialog. A PageRefreshListener for the host is set
 * on the shared RequestSender before sending, together with the session config, pending action and
 * article title.
 */
package unnamed;

public class InfoUploader {
    public final ArticleActionPanel host;

    public InfoUploader(ArticleActionPanel host) {
        this.host = host;
    }

    public void upload(String phone, String name) {
        ArticleActionPanel host = this.host;
        RequestSender.getInstance().setListener(new PageRefreshListener(host));
        RequestSender.getInstance().send(host.userSession.getConfig(), phone, name, host.pendingAction, host.articleTitle);
    }
}
