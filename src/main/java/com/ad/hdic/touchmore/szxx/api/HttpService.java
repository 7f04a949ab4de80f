/*
 * Describes the app's whole HTTP API as a Retrofit interface. Retrofit turns each method into a
 * request built from its annotations and parameters, and returns the response as an RxJava
 * Observable that performs the call when it is subscribed. Almost every method takes its target
 * address through @Url, so the caller picks the endpoint for each call, and a relative address is
 * resolved against the Retrofit instance's base URL. Only the DELETE methods fix their path in the
 * annotation. Replies are typed either as HttpDataBean wrapping a model or as a plain String, and
 * the interface itself holds no state and imposes no call order.
 */
package com.ad.hdic.touchmore.szxx.api;

import com.ad.hdic.touchmore.szxx.mvp.model.ActivityModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityStatus;
import com.ad.hdic.touchmore.szxx.mvp.model.ActivityType;
import com.ad.hdic.touchmore.szxx.mvp.model.AnswerCount;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleModel;
import com.ad.hdic.touchmore.szxx.mvp.model.AverageScore;
import com.ad.hdic.touchmore.szxx.mvp.model.BroadcastModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CadetModel;
import com.ad.hdic.touchmore.szxx.mvp.model.Category;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseCompleteRate;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseDetail;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseItemsModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseListModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseRateModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamMsg;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecord;
import com.ad.hdic.touchmore.szxx.mvp.model.LevelBean;
import com.ad.hdic.touchmore.szxx.mvp.model.LoginBean;
import com.ad.hdic.touchmore.szxx.mvp.model.LoginPhoneBean;
import com.ad.hdic.touchmore.szxx.mvp.model.MessageModel;
import com.ad.hdic.touchmore.szxx.mvp.model.PersonStatistics;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordExam;
import com.ad.hdic.touchmore.szxx.mvp.model.RegisterBean;
import com.ad.hdic.touchmore.szxx.mvp.model.SaveExam;
import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreDetail;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreRankModel;
import com.ad.hdic.touchmore.szxx.mvp.model.SignModel;
import com.ad.hdic.touchmore.szxx.mvp.model.SpecialBean;
import com.ad.hdic.touchmore.szxx.mvp.model.StudyModel;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleInfo;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleRecordModel;
import com.ad.hdic.touchmore.szxx.mvp.model.UploadFile;
import com.ad.hdic.touchmore.szxx.mvp.model.UserCourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.model.UserRecord;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.model.VideoSubject;
import com.ad.hdic.touchmore.szxx.mvp.model.VoteModel;
import com.ad.hdic.touchmore.szxx.network.bean.HttpDataBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpService {

    //登录
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/x-www-form-urlencoded"})
    @POST
    Observable<HttpDataBean<LoginBean>> getLogin(@Url String url, @Query("username") String username, @Query("password") String password, @Query("loginType") String loginType);

    //新登录
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<HttpDataBean<LoginBean>> getLogin(@Url String url, @Body RequestBody userinfo);

    //获取手机验证码
    @GET
    Observable<String> getCode(@Url String url, @Query("phone") String phone);

    //手机号登录
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<HttpDataBean<LoginPhoneBean>> getLoginPhone(@Url String url, @Body RequestBody userinfo);

    //重置密码
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> changePwd(@Url String url, @Body RequestBody userinfo);

    //获取课程收藏列表
    @GET
    Observable<HttpDataBean<List<CourseBean>>> getCourseCollectList(@Url String url, @Query("userId") Long userId);

    //获取文章收藏列表
    @GET
    Observable<HttpDataBean<List<ArticleBean>>> getCollectList(@Url String url, @Query("userId") Long userId);

    //获取课程专题
    @GET
    Observable<HttpDataBean<CourseModel>> getCourseTopicList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("specialId") Long specialId);

    //获取课程专题详情
    @GET
    Observable<HttpDataBean<CourseBean>> getTopicDetail(@Url String url, @Query("userId") Long userId, @Query("specialId") Long specialId);

    //课程开始时的课程记录保存
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveCourseRecord(@Url String url, @Body RequestBody record);

    //获取文章列表
    @GET
    Observable<HttpDataBean<ArticleModel>> getArticleList(@Url String url, @Query("userId") Long userId, @Query("articleTitle") String articleTitle, @Query("categoryStatus") Integer categoryStatus, @Query("belongModule") Integer belongModule, @Query("belongActivityId") Long belongActivityId);

    //获取文章分类列表
    @GET
    Observable<HttpDataBean<List<Category>>> getQueryCategory(@Url String url, @Query("parentId") Integer parentId);

    //按分类获取文章列表
    @GET
    Observable<HttpDataBean<ArticleModel>> getCategoryList(@Url String url, @Query("userId") Long userId, @Query("articleTitle") String articleTitle, @Query("categoryId") Long categoryId, @Query("categoryStatus") Integer categoryStatus);

    //获取课程列表
    @GET
    Observable<HttpDataBean<CourseModel>> getCourseList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("item") Integer item, @Query("recommend") Integer recommend, @Query("userId") Long userId, @Query("compulsory") Integer compulsory, @Query("completion") Integer completion, @Query("finishType") Integer finishType, @Query("name") String name, @Query("itemStatus") Integer itemStatus, @Query("learningType") Integer learningType);

    //获取热门课程列表
    @GET
    Observable<HttpDataBean<CourseModel>> getCourseHotList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("compulsory") Integer compulsory, @Query("completion") Integer completion, @Query("finishType") Integer finishType, @Query("name") String name);

    //获取文章详情
    @GET
    Observable<HttpDataBean<ArticleBean>> getArticleDetail(@Url String url, @Query("articleId") Integer articleId, @Query("userId") Long userId);

    //获取消息列表
    @GET
    Observable<HttpDataBean<MessageModel>> getMessageList(@Url String url, @Query("userId") Long userId);

    //阅读消息更新
    @GET
    Observable<String> updateMessage(@Url String url, @Query("userId") Long userId);

    //获取积分信息
    @GET
    Observable<HttpDataBean<ScoreBean>> getScore(@Url String url, @Query("userId") Long userId);

    //获取用户信息
    @GET
    Observable<HttpDataBean<UserInfo>> getUserInfo(@Url String url, @Query("userId") Long userId);

    //获取用户记录
    @GET
    Observable<HttpDataBean<UserRecord>> getUserRecord(@Url String url, @Query("userId") Long userId);

    //获取课程专题信息
    @GET
    Observable<HttpDataBean<List<SpecialBean>>> getSpecialList(@Url String url, @Query("userId") Long userId);

    //获取课程专题信息
    @GET
    Observable<HttpDataBean<List<SpecialBean>>> getSpecialList(@Url String url, @Query("userId") Long userId, @Query("broadId") Long broadId);

    //获取积分详情
    @GET
    Observable<HttpDataBean<List<ScoreGroup>>> getScoreGroup(@Url String url, @Query("userId") Long userId, @Query("scoreTime") String scoreTime);

    //获取积分详情
    @GET
    Observable<HttpDataBean<List<ScoreGroup>>> getScoreDetail(@Url String url, @Query("userId") Long userId, @Query("scoreTime") String scoreTime);

    //保存积分
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveScore(@Url String url, @Query("userId") Long userId, @Query("scoreValue") Integer scoreValue, @Query("type") Integer type, @Query("articleId") Integer articleId, @Query("phoneVersion") String phoneVersion);

    //获取等级信息
    @GET
    Observable<HttpDataBean<List<LevelBean>>> getLevel(@Url String url, @Query("score") Integer score);

    //获取广播列表
    @GET
    Observable<HttpDataBean<BroadcastModel>> getBroadcastList(@Url String url);

    //获取课程排行榜
    @GET
    Observable<HttpDataBean<CourseRateModel>> getCourseRank(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId);

    //获取积分排行榜
    @GET
    Observable<HttpDataBean<ScoreRankModel>> getScoreRank(@Url String url, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize, @Query("userId") Long userId);

    //获取我的排名
    @GET
    Observable<String> getMyRank(@Url String url, @Query("userId") Long userId);

    //获取学习统计
    @GET
    Observable<HttpDataBean<UserRecord>> getCourseStatistical(@Url String url, @Query("userId") Long userId, @Query("activityId") Long activityId);

    //获取考试等级
    @GET
    Observable<HttpDataBean<TitleInfo>> getTitleInfo(@Url String url, @Query("userId") Long userId);

    //获取头衔记录
    @GET
    Observable<HttpDataBean<TitleRecordModel>> getRecordList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId);

    //获取最新考题
    @GET
    Observable<HttpDataBean<TitleBean>> getCourseSubject(@Url String url, @Query("subjectId") Long subjectId);

    //获取题目列表
    @GET
    Observable<HttpDataBean<List<TitleBean>>> getTitleList(@Url String url, @Query("answerId") Long answerId);

    //获取题目记录
    @GET
    Observable<HttpDataBean<List<ExamMsg>>> getExamRecord(@Url String url, @Query("userId") Long userId, @Query("courseId") Long courseId);

    //更新考试记录
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> updateExamRecord(@Url String url, @Body RequestBody record);

    //获取成员状态
    @GET
    Observable<String> getMemberStatus(@Url String url, @Query("userId") Long userId, @Query("activityId") Long activityId);

    //获取活动模块列表
    @GET
    Observable<HttpDataBean<List<com.ad.hdic.touchmore.szxx.mvp.model.Module>>> getModuleList(@Url String url, @Query("activityId") Long activityId);

    //获取活动列表
    @GET
    Observable<HttpDataBean<ActivityModel>> getActivityList(@Url String url, @Query("activityName") String activityName, @Query("typeId") Long typeId, @Query("activityStatus") Integer activityStatus);

    //获取活动积分排行榜
    @GET
    Observable<HttpDataBean<ScoreRankModel>> getActivityScoreRank(@Url String url, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("activityId") Long activityId);

    //获取活动课程排行榜
    @GET
    Observable<HttpDataBean<CourseRateModel>> getActivityCourseRank(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("activityId") Long activityId);

    //获取活动日程列表
    @GET
    Observable<HttpDataBean<ScheduleModel>> getScheduleList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("activityId") Long activityId, @Query("appType") Integer appType);

    //活动考试成绩查询
    @GET
    Observable<HttpDataBean<List<ScoreDetail>>> getActivityScoreDetail(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("activityId") Long activityId);

    //获取学习情况列表
    @GET
    Observable<HttpDataBean<StudyModel>> getStudySituationList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("activityId") Long activityId, @Query("name") String name);

    //获取投票调研列表
    @GET
    Observable<HttpDataBean<VoteModel>> getVoteList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("activityId") Long activityId, @Query("voteResearchTitle") String voteResearchTitle, @Query("voteResearchStatus") Integer voteResearchStatus);
    
    //获取课程完成率
    @GET
    Observable<HttpDataBean<CourseCompleteRate>> getCourseComplete(@Url String url, @Query("userId") Long userId);

    //获取用户课程列表
    @GET
    Observable<HttpDataBean<UserCourseModel>> getUserCourseList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("compulsory") Integer compulsory);

    //获取课程视频目录
    @GET
    Observable<HttpDataBean<List<VideoSubject>>> getVideoSubjectInfo(@Url String url, @Query("courseId") Long courseId, @Query("videoId") Long videoId, @Query("userId") Long userId);

    //保存考试成绩
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<HttpDataBean<SaveExam>> saveExam(@Url String url, @Body RequestBody record);

    //获取活动课程详情
    @GET
    Observable<HttpDataBean<CourseDetail>> getCourseDetail(@Url String url, @Query("courseId") Long courseId, @Query("userId") Long userId, @Query("type") Integer type, @Query("activityId") Long activityId);

    //获取课程列表
    @GET
    Observable<HttpDataBean<CourseListModel>> getCourseList(@Url String url, @Query("userId") Long userId, @Query("name") String name);

    //获取题库课程列表
    @GET
    Observable<HttpDataBean<SubjectModel>> getExamSubjectList(@Url String url, @Query("courseId") Long courseId);

    //获取题库详情
    @GET
    Observable<HttpDataBean<RecordExam>> getRecordDetail(@Url String url, @Query("id") Long id);

    //获取课程考试记录
    @GET
    Observable<HttpDataBean<List<ExamRecord>>> getRecordExam(@Url String url, @Query("userId") Long userId, @Query("courseId") Long courseId);

    //获取平均成绩
    @GET
    Observable<HttpDataBean<AverageScore>> getAverageScore(@Url String url, @Query("userId") Long userId);

    //获取答题次数
    @GET
    Observable<HttpDataBean<AnswerCount>> getUseCount(@Url String url, @Query("userId") Long userId, @Query("answerId") Long answerId);

    //保存头衔
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveRecord(@Url String url, @Body RequestBody record, @Query("answerId") Long answerId, @Query("userId") Long userId);

    //获取入职动态
    @GET
    Observable<HttpDataBean<CadetModel>> getStyleList(@Url String url, @Query("userId") Integer userId);

    //保存入职动态
    @GET
    Observable<String> saveStyle(@Url String url, @Query("styleType") Integer styleType, @Query("content") String content, @Query("fileIds") String fileIds, @Query("userId") Integer userId);

    //取消点赞
    @GET
    Observable<String> cancelThumbsUp(@Url String url, @Query("userId") Integer userId, @Query("styleId") Integer styleId);

    //设置点赞
    @GET
    Observable<String> setThumbsUp(@Url String url, @Query("userId") Integer userId, @Query("styleId") Integer styleId);

    //修改个人信息
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @PUT
    Observable<String> changeUser(@Url String url, @Body RequestBody userinfo);

    //保存头像
    @GET
    Observable<String> saveAvatar(@Url String url, @Query("userId") Long userId, @Query("avatar") String avatar);

    //保存评论
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<HttpDataBean<CommentModel>> saveComment(@Url String url, @Body RequestBody record);

    //点赞评论
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> savePraise(@Url String url, @Body RequestBody record);

    //获取评论列表
    @GET
    Observable<HttpDataBean<Comment>> getCommentList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("articleId") Integer articleId, @Query("type") Integer type);

    //获取活动评论列表
    @GET
    Observable<HttpDataBean<Comment>> getActivityCommentList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("articleId") Integer articleId, @Query("activityId") Long activityId, @Query("type") Integer type);

    //保存收藏
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveCollection(@Url String url, @Body RequestBody record);

    //删除文章评论
    @HTTP(method = "DELETE", path = "mobile/mbComment/delete", hasBody = true)
    Observable<String> deleteComment(@Query("articleId") Long articleId, @Query("userId") Long userId, @Query("commentId") Long commentId);

    //删除收藏
    @HTTP(method = "DELETE", path = "mobile/mbCollection/deleteCollection", hasBody = true)
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    Observable<String> deleteCollection(@Body RequestBody record);

    //删除活动评论
    @HTTP(method = "DELETE", path = "activity/activity/comment/delete", hasBody = true)
    Observable<String> deleteActivityComment(@Query("activityId") Long activityId, @Query("articleId") Long articleId, @Query("userId") Long userId, @Query("commentId") Long commentId);

    //取消活动评论点赞
    @HTTP(method = "DELETE", path = "activity/activity/comment/cancelPraiseComment", hasBody = true)
    Observable<String> cancelActivityPraise(@Query("activityId") Long activityId, @Query("userId") Long userId, @Query("commentId") Long commentId);

    //取消评论点赞
    @HTTP(method = "DELETE", path = "mobile/mbComment/cancelPraiseComment", hasBody = true)
    Observable<String> cancelPraise(@Query("userId") Long userId, @Query("commentId") Long commentId);

    //获取个人统计
    @GET
    Observable<HttpDataBean<PersonStatistics>> checkManage(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("activityId") Long activityId, @Query("checkId") Long checkId, @Query("userName") String userName, @Query("checkStatus") Long checkStatus);

    //获取签到列表
    @GET
    Observable<HttpDataBean<SignModel>> getSignList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Long userId, @Query("activityId") Long activityId, @Query("checkTitle") String checkTitle, @Query("checkType") Integer checkType, @Query("appType") Integer appType);

    //获取签到次数
    @GET
    Observable<String> getSignCount(@Url String url, @Query("userId") Long userId);

    //获取签到状态
    @GET
    Observable<String> getSignStatus(@Url String url, @Query("userId") Long userId);

    //签到提交
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveSign(@Url String url, @Body RequestBody record);

    //获取版本信息
    @GET
    Observable<HttpDataBean<VersionBean>> getVersion(@Url String url);

    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> saveActivityScore(@Url String url, @Query("userId") Long userId, @Query("activityId") Long activityId, @Query("scoreValue") Integer scoreValue, @Query("type") Integer type, @Query("courseId") Integer courseId, @Query("phoneVersion") String phoneVersion);

    //设置设备ID
    @GET
    Observable<String> setDeviceId(@Url String url, @Query("userId") Long userId, @Query("deviceId") String deviceId);

    //上传记录时间
    @GET
    Observable<String> setRecordTime(@Url String url, @Query("userId") Long userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //检查扫描
    @GET
    Observable<String> checkScan(@Url String url);

    //活动推荐课程
    @GET
    Observable<HttpDataBean<CourseModel>> getActivityCourseList(@Url String url, @Query("activityId") Long activityId, @Query("item") Integer item, @Query("recommend") Integer recommend, @Query("userId") Long userId, @Query("compulsory") Integer compulsory, @Query("completion") Integer completion, @Query("finishType") Integer finishType, @Query("name") String name, @Query("itemStatus") Integer itemStatus);

    // 活动课程收藏状态
    @GET
    Observable<HttpDataBean<List<CourseBean>>> getActivityCollectList(@Url String url, @Query("userId") Long userId, @Query("activityId") Long activityId);

    // 删除活动课程收藏
    @HTTP(method = "DELETE", path = "activity/activity/collection/deleteCollection", hasBody = true)
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    Observable<String> deleteActivityCollection(@Body RequestBody record);

    //上传头像
    @Multipart
    @POST
    Observable<String> getUploadAvatar(@Url String url, @Part MultipartBody.Part file);

    //上传文件
    @Multipart
    @POST
    Observable<HttpDataBean<UploadFile>> getUpload(@Url String url, @Part MultipartBody.Part file);

    //获取用户课程
    @GET
    Observable<HttpDataBean<CourseModel>> getUserCourseList(@Url String url, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("item") Integer item, @Query("recommend") Integer recommend, @Query("userId") Long userId, @Query("compulsory") Integer compulsory, @Query("completion") Integer completion, @Query("finishType") Integer finishType, @Query("name") String name);

    //获取活动类型列表
    @GET
    Observable<HttpDataBean<List<ActivityType>>> getActivityTypeList(@Url String url);

    /**
     * Fetches course items below a parent id. It sends the same parentId query as
     * getQueryCategory, but the reply is typed as a single CourseItemsModel rather than a list.
     * parentId is an Integer, so passing null drops the parameter and the request carries no
     * parent filter at all, rather than a literal null. A value such as 12 goes out as parentId=12
     * appended to the given URL. The converter on the Retrofit instance must be able to map the
     * reply into HttpDataBean holding CourseItemsModel; a reply of another shape fails inside the
     * Observable instead of returning partial data.
     */
    @GET
    Observable<HttpDataBean<CourseItemsModel>> getQueryCourseItems(@Url String url, @Query("parentId") Integer parentId);

    /**
     * Loads the activity status for one user as a GET that carries only userId. The reply is
     * converted into an HttpDataBean wrapping an ActivityStatus model. As with the other userId
     * queries, a null id is omitted from the query string, so the request then identifies no user.
     * The caller therefore needs the logged-in user's id before subscribing. Nothing here caches
     * the result, so each subscription to a new call issues a fresh request. A conversion or
     * network failure reaches the subscriber as an onError signal rather than a return value.
     */
    @GET
    Observable<HttpDataBean<ActivityStatus>> getActivityStatus(@Url String url, @Query("userId") Long userId);

    /**
     * Has the same signature, headers and String reply as changePwd, so the two requests differ
     * only in the URL the caller supplies and the JSON it writes into the body. Retrofit cannot
     * tell them apart, and passing the wrong URL would send one operation's payload to the other
     * endpoint without any compile-time warning. The body is a prepared RequestBody, so its field
     * names and values are entirely the caller's responsibility. The raw String reply is returned
     * unparsed, which leaves judging success to the subscriber.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<String> updatePwd(@Url String url, @Body RequestBody userinfo);

    /**
     * Registers an account by POSTing the caller-built JSON body and reads back an HttpDataBean
     * holding a RegisterBean, unlike the password methods, which return a bare String. Because the
     * outgoing argument is already a RequestBody rather than a model object, Retrofit sends it
     * through unchanged and no converter serializes it; only the reply passes through the
     * instance's converter. If the reply cannot be converted into that wrapper, the Observable
     * signals an error instead of emitting an item, so subscribers must handle onError to cover a
     * failed registration.
     */
    @Headers({"Content-Type:application/json", "Accept:application/json"})
    @POST
    Observable<HttpDataBean<RegisterBean>> getRegister(@Url String url, @Body RequestBody userinfo);

    /**
     * Changes the phone number through a GET whose userId, password and phone all travel as query
     * parameters, so they become part of the request address instead of a body. Retrofit
     * URL-encodes each value, so a password such as a&b is sent as a%26b and cannot split into an
     * extra parameter. A null phone or password is silently dropped from the query rather than
     * sent as empty. The reply is a raw String, leaving the caller to interpret whether the change
     * was accepted.
     */
    @GET
    Observable<String> changePhone(@Url String url, @Query("userId") Long userId, @Query("password") String password, @Query("phone") String phone);
}
