/*
 * Requests a paged ranking keyed by starId, fansId and points type. buildParams signs the request
 * and emits fansid, starid, pageno, pagesize and ptype, and the UTF-8 JSON reply is parsed into
 * GetFsStarFansCurrWeekRankInfoResult. Unlike most requests here, isCacheable reports true.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFsStarFansCurrWeekRankInfoResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetFsStarFansCurrWeekRankInfoRequest
  extends BaseRequest
  implements Request
{
  private int starId;
  private String fansId;
  private int pointsType;
  
  /**
   * The string comes first, and the ints map as starId, pointsType, pageSize, pageNo. So (id, 7,
   * 1, 20, 1) sends starid 7, ptype 1, pagesize 20, pageno 1.
   */
  public GetFsStarFansCurrWeekRankInfoRequest(String paramString, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.starId = paramInt1;
    this.fansId = paramString;
    this.pointsType = paramInt2;
    this.pageSize = paramInt3;
    this.pageNo = paramInt4;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.signed = true;
    // fansid alone is added with a false third argument; the other parameters use the two-argument
    // form.
    localRequestParams.addParam("fansid", this.fansId, false);
    localRequestParams.addParam("starid", this.starId);
    localRequestParams.addParam("pageno", this.pageNo);
    localRequestParams.addParam("pagesize", this.pageSize);
    localRequestParams.addParam("ptype", this.pointsType);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetFsStarFansCurrWeekRankInfoResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/qz/getFsStarFansCurrWeekRankingInfo.do";
  }
  
  public final boolean isCacheable()
  {
    // Returns true, as do the last-week and my-ranking requests in this package.
    return true;
  }
  
  public final BaseRequest getRequest()
  {
    return this;
  }
}
