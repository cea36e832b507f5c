/*
 * Requests the ranking entry for one fan id and starId. buildParams signs the request and emits
 * fansid and starid, parseResponse maps the UTF-8 JSON reply onto
 * GetFsStarFansMyRankingInfoResult, and isCacheable reports true. No paging parameters are sent,
 * even though the inherited paging fields exist.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFsStarFansMyRankingInfoResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetFsStarFansMyRankingInfoRequest
  extends BaseRequest
  implements Request
{
  private String fansId;
  private int starId;
  
  public GetFsStarFansMyRankingInfoRequest(String paramString, int paramInt)
  {
    this.fansId = paramString;
    this.starId = paramInt;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.signed = true;
    // Unlike the current-week request, this one sends fansid with the two-argument addParam form.
    localRequestParams.addParam("fansid", this.fansId);
    localRequestParams.addParam("starid", this.starId);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetFsStarFansMyRankingInfoResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/qz/getFsStarFansMyRankingInfo.do";
  }
  
  public final boolean isCacheable()
  {
    // Only this and the other two ranking requests return true; every other request in this
    // package returns false.
    return true;
  }
  
  public final BaseRequest getRequest()
  {
    return this;
  }
}
