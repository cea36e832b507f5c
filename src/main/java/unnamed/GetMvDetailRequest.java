/*
 * Requests the detail for one mv id and fan id. buildParams emits mvid and fansid, and
 * parseResponse decodes the UTF-8 JSON reply into GetMvDetailResult, returning null if decoding
 * throws. isCacheable reports false.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetMvDetailResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetMvDetailRequest
  extends BaseRequest
  implements Request
{
  private int mvId;
  private String fansId;
  
  /**
   * Takes the int id first and the fan id second, the reverse of the field order used in
   * buildParams.
   */
  public GetMvDetailRequest(int paramInt, String paramString)
  {
    this.mvId = paramInt;
    this.fansId = paramString;
  }
  
  public final String buildParams()
  {
    // No signed flag is set on this parameter set, unlike most requests here.
    RequestParams localRequestParams = new RequestParams();
    // mvid uses the three-argument addParam with true, while fansid uses the two-argument form.
    localRequestParams.addParam("mvid", this.mvId, true);
    localRequestParams.addParam("fansid", this.fansId);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetMvDetailResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/pc/getmvdetail.do";
  }
  
  public final boolean isCacheable()
  {
    return false;
  }
  
  public final BaseRequest getRequest()
  {
    return this;
  }
}
