/*
 * Requests fan info for one fan id. buildParams sends only fansid in a signed parameter set, and
 * parseResponse turns the UTF-8 JSON reply into a GetFansInfoResult. getUrl returns a fixed
 * endpoint and isCacheable reports false.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFansInfoResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetFansInfoRequest extends BaseRequest implements Request
{
  private String fansId;
  
  /**
   * The id is stored as given, with no null or empty check, and is passed unchanged to addParam.
   */
  public GetFansInfoRequest(String paramString)
  {
    this.fansId = paramString;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.signed = true;
    localRequestParams.addParam("fansid", this.fansId);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    // Returned as null if decoding the bytes throws.
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetFansInfoResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/pc/getfansinfo.do";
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
