/*
 * Shows the remaining upload count in a TopicEditorView's hint text, then refreshes its grid.
 */
package unnamed;

public class UploadHintController {
    public final TopicEditorView host;
    
    public UploadHintController(TopicEditorView topicEditorView) {
        host = topicEditorView;
    }
    
    public void showRemaining(int count) {
        host.countHint.setText("还可以上传" + count + "张图片");
        host.refreshGrid();
    }

}
