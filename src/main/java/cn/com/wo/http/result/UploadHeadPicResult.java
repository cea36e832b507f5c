/*
 * Holds the reply to a head picture upload: the base code and message, plus the new picture's
 * address in headPic.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 上传头像的返回结果.
 */
public class UploadHeadPicResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 4590918294016240934L;

    /** 新头像地址 */
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

}
