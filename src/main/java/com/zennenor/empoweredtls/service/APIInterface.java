/*
 * Declares the learning platform's backend HTTP endpoints as a Retrofit service interface, so
 * Retrofit generates the implementation and each method only builds a Call that the caller runs
 * with execute or enqueue. Nearly every method takes the Authorization header value as an explicit
 * argument and passes it on unchanged, so any token state lives with the callers and not here.
 * Calls that send credentials, OTPs, org codes or version checks declare no Authorization
 * parameter, so they can be built before a token exists. Bodies and results are mapped to the
 * model classes by the converter the Retrofit instance is built with. Paths without a leading
 * slash resolve under the base URL's own path, while those starting with a slash resolve from the
 * host root.
 */
package com.zennenor.empoweredtls.service;

import com.zennenor.empoweredtls.model.AddJobRole;
import com.zennenor.empoweredtls.model.CertificateDownloadModule;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.CompetencyskillArray;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.EnrollmentRequestResponseModel;
import com.zennenor.empoweredtls.model.GetOTPResponse;
import com.zennenor.empoweredtls.model.MasterTestModel;
import com.zennenor.empoweredtls.model.ModelAdaptiveHeader;
import com.zennenor.empoweredtls.model.ModelAdaptiveQuestion;
import com.zennenor.empoweredtls.model.ModelAdditioalResources;
import com.zennenor.empoweredtls.model.ModelAlisonCategories;
import com.zennenor.empoweredtls.model.ModelAlisonCatelogCourses;
import com.zennenor.empoweredtls.model.ModelAlisonCourseDetails;
import com.zennenor.empoweredtls.model.ModelAlisonLMSCourseDetails;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelAssessmentHeader;
import com.zennenor.empoweredtls.model.ModelAssessmentQuestions;
import com.zennenor.empoweredtls.model.ModelAssessmentResultConfigurations;
import com.zennenor.empoweredtls.model.ModelAssessmentReview;
import com.zennenor.empoweredtls.model.ModelAssignSubmitResponse;
import com.zennenor.empoweredtls.model.ModelAssignmentDetail;
import com.zennenor.empoweredtls.model.ModelAssignmentResponse;
import com.zennenor.empoweredtls.model.ModelAttendanceCalender;
import com.zennenor.empoweredtls.model.ModelAuthenticateOTP;
import com.zennenor.empoweredtls.model.ModelBannerPaths;
import com.zennenor.empoweredtls.model.ModelBlobStorageStatus;
import com.zennenor.empoweredtls.model.ModelBookmarkingData;
import com.zennenor.empoweredtls.model.ModelBulkManagerEvaluationDetails;
import com.zennenor.empoweredtls.model.ModelCalenderEvents;
import com.zennenor.empoweredtls.model.ModelCalenderOrgRequestBody;
import com.zennenor.empoweredtls.model.ModelCalenderRequestBody;
import com.zennenor.empoweredtls.model.ModelCentralLibrary;
import com.zennenor.empoweredtls.model.ModelCentralLibraryCategory;
import com.zennenor.empoweredtls.model.ModelCertificateRequest;
import com.zennenor.empoweredtls.model.ModelChangePassword;
import com.zennenor.empoweredtls.model.ModelCheckAssignmentRequest;
import com.zennenor.empoweredtls.model.ModelCompetencyMaster;
import com.zennenor.empoweredtls.model.ModelCompetencyMasterList;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCoursePreReqData;
import com.zennenor.empoweredtls.model.ModelCourseRequested;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.model.ModelDashboardConfiguration;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansMainResponse;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansRequest;
import com.zennenor.empoweredtls.model.ModelDiscussionForum;
import com.zennenor.empoweredtls.model.ModelDiscussionNew;
import com.zennenor.empoweredtls.model.ModelEnrollmentRequest;
import com.zennenor.empoweredtls.model.ModelEvalQuesMaster;
import com.zennenor.empoweredtls.model.ModelEvalStoreInfo;
import com.zennenor.empoweredtls.model.ModelExpiredCoursesResponse;
import com.zennenor.empoweredtls.model.ModelExternalResponse;
import com.zennenor.empoweredtls.model.ModelFeedCommentRequest;
import com.zennenor.empoweredtls.model.ModelFeedCommentsDetails;
import com.zennenor.empoweredtls.model.ModelFeedbackDevSubmit;
import com.zennenor.empoweredtls.model.ModelFeedbackQuestion;
import com.zennenor.empoweredtls.model.ModelFeedbackSubmit;
import com.zennenor.empoweredtls.model.ModelForgotPassword;
import com.zennenor.empoweredtls.model.ModelForgotPasswordRequest;
import com.zennenor.empoweredtls.model.ModelGamificationVersions;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelGetProFabProductAnalytics;
import com.zennenor.empoweredtls.model.ModelGetRankings;
import com.zennenor.empoweredtls.model.ModelGlobalSearchResponse;
import com.zennenor.empoweredtls.model.ModelILTInfo;
import com.zennenor.empoweredtls.model.ModelILTSchedule;
import com.zennenor.empoweredtls.model.ModelInterestingArticle;
import com.zennenor.empoweredtls.model.ModelInterestingArticleTopics;
import com.zennenor.empoweredtls.model.ModelIsTermsAndPassword;
import com.zennenor.empoweredtls.model.ModelJobAidRole;
import com.zennenor.empoweredtls.model.ModelJobResponsibilities;
import com.zennenor.empoweredtls.model.ModelJobRoleType;
import com.zennenor.empoweredtls.model.ModelKeyResultArea;
import com.zennenor.empoweredtls.model.ModelLCP;
import com.zennenor.empoweredtls.model.ModelLCPList;
import com.zennenor.empoweredtls.model.ModelLCPTCP;
import com.zennenor.empoweredtls.model.ModelLastAccessCourse;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.model.ModelLikeFeedResponse;
import com.zennenor.empoweredtls.model.ModelLoginRequest;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelManagerDashboard;
import com.zennenor.empoweredtls.model.ModelManagerDashboardPercentageRequest;
import com.zennenor.empoweredtls.model.ModelManagerDashboardRequest;
import com.zennenor.empoweredtls.model.ModelManagerEvaluation;
import com.zennenor.empoweredtls.model.ModelManagerEvaluationCourses;
import com.zennenor.empoweredtls.model.ModelMediaEvent;
import com.zennenor.empoweredtls.model.ModelMediaEventResponse;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;
import com.zennenor.empoweredtls.model.ModelMediaRequest;
import com.zennenor.empoweredtls.model.ModelMediaSearchResponse;
import com.zennenor.empoweredtls.model.ModelMobilePermissions;
import com.zennenor.empoweredtls.model.ModelMySuggestion;
import com.zennenor.empoweredtls.model.ModelMySuperVisor;
import com.zennenor.empoweredtls.model.ModelMyTeam;
import com.zennenor.empoweredtls.model.ModelMyTeamMembersInfo;
import com.zennenor.empoweredtls.model.ModelNestedSurveyOptions;
import com.zennenor.empoweredtls.model.ModelNestedSurveyQuestion;
import com.zennenor.empoweredtls.model.ModelNewPassword;
import com.zennenor.empoweredtls.model.ModelNewsUpdate;
import com.zennenor.empoweredtls.model.ModelNotification;
import com.zennenor.empoweredtls.model.ModelOTPVerification;
import com.zennenor.empoweredtls.model.ModelOnPremiseFlag;
import com.zennenor.empoweredtls.model.ModelOpenAiQuestions;
import com.zennenor.empoweredtls.model.ModelOpinionPoll;
import com.zennenor.empoweredtls.model.ModelOpinionPollSubmit;
import com.zennenor.empoweredtls.model.ModelOrgAcademy;
import com.zennenor.empoweredtls.model.ModelOrganizationData;
import com.zennenor.empoweredtls.model.ModelOrganizationDetails;
import com.zennenor.empoweredtls.model.ModelPictureUpload;
import com.zennenor.empoweredtls.model.ModelPolicyDocuments;
import com.zennenor.empoweredtls.model.ModelPollSubmitResponse;
import com.zennenor.empoweredtls.model.ModelPollTotal;
import com.zennenor.empoweredtls.model.ModelPostAssessmentResponse;
import com.zennenor.empoweredtls.model.ModelPostAssessmentResponseManager;
import com.zennenor.empoweredtls.model.ModelPostAttendance;
import com.zennenor.empoweredtls.model.ModelPostAvailability;
import com.zennenor.empoweredtls.model.ModelPostEvalResponse;
import com.zennenor.empoweredtls.model.ModelPostRating;
import com.zennenor.empoweredtls.model.ModelPostRequest;
import com.zennenor.empoweredtls.model.ModelPreReqStatus;
import com.zennenor.empoweredtls.model.ModelProcessEvalHeader;
import com.zennenor.empoweredtls.model.ModelProcessEvalInfo;
import com.zennenor.empoweredtls.model.ModelProductAdvantage;
import com.zennenor.empoweredtls.model.ModelProductBenifits;
import com.zennenor.empoweredtls.model.ModelProductFeature;
import com.zennenor.empoweredtls.model.ModelProfabImages;
import com.zennenor.empoweredtls.model.ModelProfabProducts;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelProfileRequest;
import com.zennenor.empoweredtls.model.ModelProfrabCategories;
import com.zennenor.empoweredtls.model.ModelPublication;
import com.zennenor.empoweredtls.model.ModelQuizAnswersMaster;
import com.zennenor.empoweredtls.model.ModelQuizCorner;
import com.zennenor.empoweredtls.model.ModelQuizMaster;
import com.zennenor.empoweredtls.model.ModelRatingNReviewMaster;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.model.ModelRequestGetContentPath;
import com.zennenor.empoweredtls.model.ModelRequestManagerEvalCourses;
import com.zennenor.empoweredtls.model.ModelRequestNestedSurvey;
import com.zennenor.empoweredtls.model.ModelRequestNotification;
import com.zennenor.empoweredtls.model.ModelResendOTPData;
import com.zennenor.empoweredtls.model.ModelReview;
import com.zennenor.empoweredtls.model.ModelReviewQuizAnswers;
import com.zennenor.empoweredtls.model.ModelRewardList;
import com.zennenor.empoweredtls.model.ModelRewardPointDetails;
import com.zennenor.empoweredtls.model.ModelSSOUserInfo;
import com.zennenor.empoweredtls.model.ModelSchedule;
import com.zennenor.empoweredtls.model.ModelScheduleByID;
import com.zennenor.empoweredtls.model.ModelScheduleDetails;
import com.zennenor.empoweredtls.model.ModelScheduleILTRequest;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboard;
import com.zennenor.empoweredtls.model.ModelSearchLeaderboardResponse;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.model.ModelSocialMediaContent;
import com.zennenor.empoweredtls.model.ModelStarAbsentStatus;
import com.zennenor.empoweredtls.model.ModelStarAdditionalDetails;
import com.zennenor.empoweredtls.model.ModelStarEvalHeader;
import com.zennenor.empoweredtls.model.ModelStarEvalQuesMaster;
import com.zennenor.empoweredtls.model.ModelStarEvaluation;
import com.zennenor.empoweredtls.model.ModelStarPins;
import com.zennenor.empoweredtls.model.ModelStarSubmitEvaluation;
import com.zennenor.empoweredtls.model.ModelStarTranscationId;
import com.zennenor.empoweredtls.model.ModelStarUserInfo;
import com.zennenor.empoweredtls.model.ModelStarUserInfoResponse;
import com.zennenor.empoweredtls.model.ModelStarVisitOptionRequest;
import com.zennenor.empoweredtls.model.ModelStarVisitOptionResponse;
import com.zennenor.empoweredtls.model.ModelStartAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitAdaptiveAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitAssessment;
import com.zennenor.empoweredtls.model.ModelSubmitEvaluation;
import com.zennenor.empoweredtls.model.ModelSuggestionFileUpload;
import com.zennenor.empoweredtls.model.ModelSupervisorDetails;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.model.ModelSurveyQuestion;
import com.zennenor.empoweredtls.model.ModelSurveyQuestionWiseGrapth;
import com.zennenor.empoweredtls.model.ModelSurveySubmitRequest;
import com.zennenor.empoweredtls.model.ModelSurveySubmitResponse;
import com.zennenor.empoweredtls.model.ModelTCPHeader;
import com.zennenor.empoweredtls.model.ModelTCPResponse;
import com.zennenor.empoweredtls.model.ModelTODOObject;
import com.zennenor.empoweredtls.model.ModelTeamMebersRequest;
import com.zennenor.empoweredtls.model.ModelTerms;
import com.zennenor.empoweredtls.model.ModelTermsAndConditionsResponse;
import com.zennenor.empoweredtls.model.ModelTopicComments;
import com.zennenor.empoweredtls.model.ModelTopicList;
import com.zennenor.empoweredtls.model.ModelUserCourse;
import com.zennenor.empoweredtls.model.ModelUserCourseRequest;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.model.ModelUserProgress;
import com.zennenor.empoweredtls.model.ModelUserProgressRequest;
import com.zennenor.empoweredtls.model.ModelVerifyOTP;
import com.zennenor.empoweredtls.model.ModelVersionHistory;
import com.zennenor.empoweredtls.model.ModelWallFeedDetails;
import com.zennenor.empoweredtls.model.ModelgetOtpCSlRequest;
import com.zennenor.empoweredtls.model.ModeliltAttendanceStatus;
import com.zennenor.empoweredtls.model.ModuleAuthoringDetails;
import com.zennenor.empoweredtls.model.ResponseGetSSOUser;
import com.zennenor.empoweredtls.model.SubSetOfSubCategoryModel;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelRequest;
import com.zennenor.empoweredtls.model.SuzlonActiveUserModelResponse;
import com.zennenor.empoweredtls.offline.models.CourseValues;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations the first time that method is invoked, unless the
 * builder validates eagerly, so a bad annotation here fails only when its call is first built.
 * Several methods share one URL and differ only in the Java model used for the body or the result;
 * the method the caller picks decides how the same JSON is mapped.
 */
public interface APIInterface {

    /**
     * Form-encoded token request: each Field value is URL-encoded into the body, and the two int
     * fields are sent as decimal text, so 1 becomes "1". Retrofit leaves out any Field whose value
     * is null, so optional values such as otp or fcmtoken may be passed as null and are then not
     * sent at all. The grant_type field follows the OAuth 2.0 token-endpoint form convention. The
     * IMEI field is filled from the parameter named iemi.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Call<ModelLoginResponse> getLoginToken(
            @Field("username") String username,
            @Field("password") String password,
            @Field("display") String display,
            @Field("grant_type") String grant_type,
            @Field("IMEI") String iemi,
            @Field("loggedInWeb") int loggedInWeb,
            @Field("saml") int saml,
            @Field("fcmtoken") String fcmtoken,
            @Field("fcm_ProjectId") String fcmProjectId,
            @Field("otp") String otp);

    /**
     * The result is an unparsed ResponseBody, so the caller must read it and then close it. No
     * Authorization parameter is declared, which lets this OTP request be built before login.
     */
    @POST("api/v1/user/GetAuthenticationOTP")
    Call<ResponseBody> getAuthenticationOTP(
            @Body ModelAuthenticateOTP requestBody
    );

    /**
     * Same path as getLoginToken, but the body is serialized by the configured converter rather
     * than form-encoded, so the request is sent with a different Content-Type.
     */
    @POST("connect/token")
    Call<ModelLoginResponse> getLoginTokenWithPayload(
            @Body ModelLoginRequest requestBody
    );

    /**
     * No Body parameter is declared, so Retrofit sends this POST with an empty request body. The
     * token travels only in the Authorization header, and the reply is converted to an Integer.
     */
    @POST("api/v1/user/CheckUserToken")
    Call<Integer> checkUserToken(
            @Header("Authorization") String auth);

    /**
     * The type-ahead search criteria travel in the JSON body, and the reply is mapped to a list of
     * leaderboard search results.
     */
    @POST("api/v1/User/GetTypeAhead")
    Call<List<ModelSearchLeaderboardResponse>> getUserBySearch(
            @Header("Authorization") String auth,
            @Body ModelSearchLeaderboard searchLeaderboard);

    /**
     * The three ranking calls below all send the same ModelLeaderBoardRequest. This one maps the
     * reply to a single ModelGetRankings, while getTopRanks and getMyRank map theirs to lists of
     * ModelLeaderBoard.
     */
    @POST("api/v1/User/GetRanking")
    Call<ModelGetRankings> getRankings(
            @Header("Authorization") String authToken,
            @Body ModelLeaderBoardRequest modelLeaderBoardRequest);

    /**
     * Same request model as getRankings; only the path differs.
     */
    @POST("api/v1/User/GetTopRanking")
    Call<List<ModelLeaderBoard>> getTopRanks(
            @Header("Authorization") String authToken,
            @Body ModelLeaderBoardRequest modelLeaderBoardRequest);

    /**
     * Same request model and result type as getTopRanks; only the path differs.
     */
    @POST("api/v1/User/GetMyRanking")
    Call<List<ModelLeaderBoard>> getMyRank(
            @Header("Authorization") String authToken,
            @Body ModelLeaderBoardRequest modelLeaderBoardRequest);

    /**
     * The same path is also posted by getManagerEvaluation and getManagerEvaluatedCourses with
     * different request and result models. Keep the three models consistent with whatever JSON
     * this one endpoint returns.
     */
    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelCompetencyMasterList>> getCompetencyMasterDertails(
            @Header("Authorization") String authToken,
            @Body ModelCompetencyMaster modelCompetencyMaster);

    /**
     * The leading slash makes Retrofit resolve this from the host root, so any path segment in the
     * base URL is dropped for this call.
     */
    @GET("/api/v1/mycourses/GetUserCurrentJobRoleCompetencies")
    Call<CompetencyskillArray> getCompetencyskill(
            @Header("Authorization") String authToken);

    /**
     * The course filter is sent as the body, and the reply is mapped to a list of user courses.
     */
    @POST("api/v1/mycourses/GetAllUserCourses")
    Call<List<ModelUserCourse>> getUserCourses(
            @Header("Authorization") String authToken,
            @Body ModelUserCourseRequest modelUserCourse);

    /**
     * Same URL as readAllCount, but this one posts a plain String body. How that String is written
     * on the wire depends on the converter the Retrofit instance uses.
     */
    @POST("api/Notification/TlsNotification/MarkAllAsRead")
    Call<Boolean> markAllAsRead(
            @Header("Authorization") String auth,
            @Body String body);

    /**
     * No Streaming annotation is present, so the whole response is read into memory before the
     * Call completes. Keep the content small, or use a streaming method for large files.
     */
    @GET("api/v1/mycourses/getcontent")
    Call<ResponseBody> getProfileImage(
            @Header("Authorization") String authToken);

    /**
     * Also posted by getManagerEvaluationByPercentage with a different request model and a
     * ModelManagerDashboard result.
     */
    @POST("api/v1/AnalyticalDashboard/GetDashboardCourseData")
    Call<List<ModelMyTeamMembersInfo>> getMyTeamMembersList(
            @Header("Authorization") String authToken,
            @Body ModelTeamMebersRequest modelTeamMebersRequest);

    /**
     * Same URL as getMyTeam; the two differ only in the element type the reply list is mapped to.
     */
    @GET("api/v1/user/GetUserMyTeam")
    Call<List<ModelMyTeamMembersInfo>> getMyReportingTeamMembersList(
            @Header("Authorization") String authToken);

    /**
     * Same endpoint as getMyReportingTeamMembersList, with the list mapped to ModelMyTeam instead.
     */
    @GET("api/v1/user/GetUserMyTeam")
    Call<List<ModelMyTeam>> getMyTeam(
            @Header("Authorization") String authToken);

    /**
     * Takes only the header and returns every course category the server sends back.
     */
    @GET("api/v1/Category")
    Call<List<ModelCourseCategory>> getCourseCategories(
            @Header("Authorization") String auth);

    /**
     * All four values go into path segments. Retrofit percent-encodes them and throws
     * IllegalArgumentException for a null path value, so Search must be a non-null string. The two
     * ints are written as decimal text.
     */
    @GET("api/v1/SubCategory/{Index}/{Size}/{Search}/{CategoryID}")
    Call<List<ModelCourseSubcategory>> getCourseSubcategories(
            @Header("Authorization") String auth,
            @Path("Index") int Index,
            @Path("Size") int Size,
            @Path("Search") String Search,
            @Path("CategoryID") int CategoryID);

    /**
     * The Url parameter replaces the annotation path completely. The caller must therefore build
     * the full path, or an absolute URL, including any paging or filter segments. A relative value
     * is resolved against the base URL.
     */
    @GET
    Call<List<ModelCourseDetails>> getCourses(
            @Header("Authorization") String auth,
            @Url String url);

    /**
     * The course id is written as decimal text into the path, and the single reply is mapped to
     * ModelCourseDetails.
     */
    @GET("api/v1/mycourses/Getmodule/{CourseID}")
    Call<ModelCourseDetails> getCourseModules(
            @Header("Authorization") String auth,
            @Path("CourseID") int CourseID);

    /**
     * Same URL template as getCourseRequestStatus; both return the status converted to a String.
     */
    @GET("api/v1/c/coursesenrollrequest/getStatus/{CourseId}")
    Call<String> courseEnrollRequest(
            @Header("Authorization") String auth,
            @Path("CourseId") int courseID);

    /**
     * The leading slash resolves this from the host root. Although it is a GET, the path names an
     * enroll action, and the reply is converted to an Integer.
     */
    @GET("/api/v1/mycourses/enrollCourse/{CourseId}")
    Call<Integer> enrollForCourse(
            @Header("Authorization") String auth,
            @Path("CourseId") int courseID);

    /**
     * The keyword is a path segment, so it is percent-encoded and must not be null.
     */
    @GET("api/v1/mycourses/JobRoleTypeAhead/{searchKeyword}")
    Call<List<ModelJobRoleType>> getJobRole(
            @Header("Authorization") String auth,
            @Path("searchKeyword") String searchKeyword);

    /**
     * AddJobRole is used both as the request body and as the result type.
     */
    @POST("api/v1/mycourses/AddCareerJobRoles")
    Call<AddJobRole> addJobRole(
            @Header("Authorization") String auth,
            @Body AddJobRole jobRole);

    /**
     * Same request and result type as getRecommendedJobRoles; the two build identical calls.
     */
    @GET("api/v1/mycourses/GetUserJobRoleByUserId")
    Call<ModelUserJobRoles> getUserJobRoles(
            @Header("Authorization") String auth);

    /**
     * Builds exactly the same call as getUserJobRoles.
     */
    @GET("api/v1/mycourses/GetUserJobRoleByUserId")
    Call<ModelUserJobRoles> getRecommendedJobRoles(
            @Header("Authorization") String auth);

    /**
     * The job role id is passed as a String, not an int, so any text given is percent-encoded into
     * the path.
     */
    @GET("api/v1/JobRole/GetMasterTestCourseDetails/{JobRoleId}")
    Call<List<MasterTestModel>> getMasterTest(
            @Header("Authorization") String auth,
            @Path("JobRoleId") String jobRoleId);

    /**
     * Takes only the header; getUserProgressByID posts a request model to a different path and
     * returns the same ModelUserProgress type.
     */
    @GET("api/v1/mycourses/GetUserProgressStatusCount")
    Call<ModelUserProgress> getUserProgress(
            @Header("Authorization") String auth);

    /**
     * Sends a ModelUserProgressRequest body and maps the reply to ModelUserProgress.
     */
    @POST("api/v1/mycourses/GetUserProgress")
    Call<ModelUserProgress> getUserProgressByID(
            @Header("Authorization") String auth,
            @Body ModelUserProgressRequest modelUserProgressRequest);

    /**
     * Only the id segment varies. The five null segments and the trailing false are literal path
     * text sent exactly as written, so id 42 produces
     * GetUserCoursesCount/42/null/null/null/null/null/false.
     */
    @GET("api/v1/myCourses/GetUserCoursesCount/{id}/null/null/null/null/null/false")
    Call<Integer> getUserCoursesCount(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * The fixed path carries sixteen segments after Getv2, written literally. This call and the
     * next two differ only in the ninth and tenth: here they are true and new.
     */
    @GET("api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/true/new/null/All/null/null/null/true")
    Call<List<ModelCourseDetails>> getNewAdditionCourses(
            @Header("Authorization") String auth);

    /**
     * Same fixed path as getNewAdditionCourses except that the ninth and tenth segments are false
     * and toprated.
     */
    @GET("api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/false/toprated/null/All/null/null/null/true")
    Call<List<ModelCourseDetails>> getTopratedCourses(
            @Header("Authorization") String auth);

    /**
     * Same fixed path again, with false and trending in the ninth and tenth segments.
     */
    @GET("api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/false/trending/null/All/null/null/null/true")
    Call<List<ModelCourseDetails>> getTrendingCourses(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and maps the reply to a single ModelDashboardConfiguration.
     */
    @GET("api/v1/User/GetUserDashboardConfiguration")
    Call<ModelDashboardConfiguration> getDashboardConfig(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and returns the list of active banner paths.
     */
    @GET("api/v1/g/Banner/GetActiveBanners")
    Call<List<ModelBannerPaths>> getAllImagesPath(
            @Header("Authorization") String auth);

    /**
     * The leading slash resolves this from the host root rather than under the base URL's path.
     */
    @GET("/api/v1/ToDoPriorityList/GetToDoList")
    Call<List<ModelTODOObject>> getTODOList(
            @Header("Authorization") String auth);

    /**
     * The literal null segment sits between page size and notification type. For page 1 with size
     * 10 and type all, the path is tlsnotification/1/10/null/all.
     */
    @GET("api/Notification/tlsnotification/{PageIndex}/{PageSize}/null/{notificationType}")
    Call<List<ModelNotification>> getNotification(
            @Header("Authorization") String auth,
            @Path("PageIndex") int PageIndex,
            @Path("PageSize") int PageSize,
            @Path("notificationType") String notificationType);

    /**
     * No body is declared, so this POST goes out with an empty body and the notification id only
     * in the path.
     */
    @POST("api/Notification/tlsnotification/Read/{NotificationID}")
    Call<Boolean> readNotification(
            @Header("Authorization") String auth,
            @Path("NotificationID") int NotificationID);

    /**
     * Same URL as markAllAsRead, but the body is a typed ModelRequestNotification serialized by
     * the converter.
     */
    @POST("api/Notification/TlsNotification/MarkAllAsRead")
    Call<Boolean> readAllCount(
            @Header("Authorization") String auth,
            @Body ModelRequestNotification modelReNotification);

    /**
     * Takes only the header and converts the reply to an Integer.
     */
    @GET("api/Notification/tlsnotification/count")
    Call<Integer> getNotificationCount(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and maps the reply to a single ModelMySuperVisor.
     */
    @GET("api/v1/user/GetUserSupervisor")
    Call<ModelMySuperVisor> getMySupervisor(
            @Header("Authorization") String auth);

    /**
     * Both ids are written as decimal path segments, and the reply is mapped to a list of bookmark
     * records.
     */
    @GET("api/v1/Scorm/Mobile/{courseId}/{moduleId}")
    Call<List<ModelBookmarkingData>> getBookmarkingData(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId,
            @Path("moduleId") int moduleId);

    /**
     * A Void result means Retrofit discards any response body, so success can only be judged from
     * the HTTP status. postBookmarkingDataSync posts to the same URL.
     */
    @POST("api/v1/Scorm/MobileV3")
    Call<Void> postBookmarkingData(
            @Header("Authorization") String auth,
            @Body List<ModelBookmarkingData> modelBookmarkingData);

    /**
     * Same endpoint as postBookmarkingData, but the list holds offline CourseValues records, so
     * both model types must serialize to JSON the server accepts.
     */
    @POST("api/v1/Scorm/MobileV3")
    Call<Void> postBookmarkingDataSync(
            @Header("Authorization") String auth,
            @Body List<CourseValues> modelBookmarkingData);

    /**
     * An empty-bodied POST that carries only the header. The Void result leaves the status code as
     * the only outcome.
     */
    @POST("api/v1/user/userlogout")
    Call<Void> logOut(
            @Header("Authorization") String auth);

    /**
     * The module id goes into the path, and the reply is converted to an Integer id.
     */
    @GET("api/v1/AuthoringMaster/GetAuthoringMasterIdByModuleID/{ModuleId}")
    Call<Integer> getAuthoringMasterId(
            @Header("Authorization") String auth,
            @Path("ModuleId") int ModuleId);

    /**
     * Boolean path values are written as true or false text, and all five values fill path
     * segments in order. The course and module ids are Strings here, so they are percent-encoded
     * as given.
     */
    @GET("api/v1/AssessmentQuestion/GetAssessmentHeaderDetails/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}")
    Call<ModelAssessmentHeader> getAssessmentHeader(
            @Header("Authorization") String auth,
            @Path("courseId") String courseId,
            @Path("moduleId") String moduleId,
            @Path("isPreAssessment") boolean isPreAssessment,
            @Path("isContentAssessment") boolean isContentAssessment,
            @Path("isAdaptiveLearning") boolean isAdaptiveLearning);

    /**
     * The String this returns has the same type as the assessmentConfigurationID argument of
     * getAssessmentQuestions, so it can be passed straight into that call.
     */
    @GET("api/v1/Courses/GetAssessmentConfigurationID/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}")
    Call<String> getAssessmentConfigID(
            @Header("Authorization") String auth,
            @Path("courseId") String courseId,
            @Path("moduleId") String moduleId,
            @Path("isPreAssessment") boolean isPreAssessment,
            @Path("isContentAssessment") boolean isContentAssessment);

    /**
     * Six path values are filled in order. Passing the three flags in a different order than
     * getAssessmentHeader would silently request a different assessment variant, because they are
     * positional segments.
     */
    @GET("api/v1/AssessmentQuestion/GetQuestions/{courseID}/{moduleID}/{assessmentConfigurationID}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}")
    Call<List<ModelAssessmentQuestions>> getAssessmentQuestions(
            @Header("Authorization") String auth,
            @Path("courseID") String courseID,
            @Path("moduleID") String moduleID,
            @Path("assessmentConfigurationID") String assessmentConfigurationID,
            @Path("isPreAssessment") boolean isPreAssessment,
            @Path("isContentAssessment") boolean isContentAssessment,
            @Path("isAdaptiveLearning") boolean isAdaptiveLearning);

    /**
     * Same segment layout as getAssessmentQuestions, with the configuration id in third place and
     * the three flags last.
     */
    @GET("api/v1/AssessmentQuestion/GetAssessmentReview/{CourseId}/{ModuleId}/{AssessmentSheetConfigId}/{IsPreAssessment}/{IsContentAssessment}/{IsAdaptiveLearning}")
    Call<List<ModelAssessmentReview>> getReviewQuestion(
            @Header("Authorization") String auth,
            @Path("CourseId") String CourseId,
            @Path("ModuleId") String ModuleId,
            @Path("AssessmentSheetConfigId") String AssessmentSheetConfigId,
            @Path("IsPreAssessment") boolean IsPreAssessment,
            @Path("IsContentAssessment") boolean IsContentAssessment,
            @Path("IsAdaptiveLearning") boolean isAdaptiveLearning);

    /**
     * Posts the submitted answers as a JSON body and maps the reply to
     * ModelPostAssessmentResponse.
     */
    @POST("api/v1/AssessmentQuestion/PostAssessmentQuestion")
    Call<ModelPostAssessmentResponse> postAssessmentQuestion(
            @Header("Authorization") String auth,
            @Body ModelSubmitAssessment modelSubmitAssessment);

    /**
     * The leading slash resolves this from the host root. It returns the same response model as
     * postAssessmentQuestion.
     */
    @POST("/api/v1/AssessmentQuestion/PostAdaptiveAssessment")
    Call<ModelPostAssessmentResponse> postAdaptiveQuestionOption(
            @Header("Authorization") String auth,
            @Body ModelSubmitAdaptiveAssessment modelSubmitAdaptiveAssessment);

    /**
     * Posts the start request and returns the server's reply converted to a String.
     */
    @POST("api/v1/AssessmentQuestion/StartAssessment")
    Call<String> startAssessment(
            @Header("Authorization") String auth,
            @Body ModelStartAssessment modelStartAssessment);

    /**
     * The language list is mapped into ModelCourseCategory objects, the same type used for
     * categories and providers.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesLanguage")
    Call<List<ModelCourseCategory>> getlanguage(
            @Header("Authorization") String auth);

    /**
     * The Part has no name, so each MultipartBody.Part in the list must already carry its own form
     * name and content type. Retrofit adds them in list order, and the reply is a list of Strings.
     */
    @Multipart
    @POST("api/v1/StarEvaluation/PostFileUpload")
    Call<List<String>> postStarfileupload(
            @Header("Authorization") String auth,
            @Part List<MultipartBody.Part> images

    );

    /**
     * Returns a single header; getActiveStarEval hits the plural path and returns a list of the
     * same type.
     */
    @GET("api/v1/StarEvaluation/GetActiveEvaluation")
    Call<ModelStarEvalHeader> getStarEvalHeader(
            @Header("Authorization") String auth);

    /**
     * The plural form of getStarEvalHeader, returning a list of headers.
     */
    @GET("api/v1/StarEvaluation/GetActiveEvaluations")
    Call<List<ModelStarEvalHeader>> getActiveStarEval(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and returns the list of pins.
     */
    @GET("api/v1/StarEvaluation/GetPins")
    Call<List<ModelStarPins>> getStarEvalPins(
            @Header("Authorization") String auth);

    /**
     * The group id is written into the path as decimal text.
     */
    @GET("api/v1/StarEvaluation/GetQuestionsForEvaluation/{groupId}")
    Call<List<ModelStarEvalQuesMaster>> getStarEvalQuestions(
            @Header("Authorization") String auth,
            @Path("groupId") int groupId);

    /**
     * The result is an unparsed ResponseBody, so the caller must close it after reading.
     */
    @POST("api/v1/StarEvaluation/PostEvaluationAnswers")
    Call<ResponseBody> postStarEvaluation(
            @Header("Authorization") String auth,
            @Body ModelStarSubmitEvaluation modelStarSubmitEvaluation);

    /**
     * The id is appended as a query string, for example ?id=7. Retrofit omits the parameter
     * entirely when id is null.
     */
    @GET("api/v1/StarEvaluation/GetEvaluationResultsForUser")
    Call<List<ModelStarEvaluation>> getStarEvalResult(
            @Header("Authorization") String auth,
            @Query("id") String id);

    /**
     * Sends the additional details as a JSON body; the unparsed ResponseBody result must be closed
     * by the caller.
     */
    @POST("api/v1/StarEvaluation/PostAdditionalDetail")
    Call<ResponseBody> postStarAdditionalDetails(
            @Header("Authorization") String auth,
            @Body ModelStarAdditionalDetails modelStarAdditionalDetails);

    /**
     * Same body model as markAbsent; the two differ only in the path.
     */
    @POST("api/v1/StarEvaluation/GenerateTransactionId")
    Call<String> getStarTransactionID(
            @Header("Authorization") String auth,
            @Body ModelStarTranscationId modelStarTranscationId);

    /**
     * Sends the same ModelStarTranscationId body as getStarTransactionID and converts the reply to
     * a String.
     */
    @POST("api/v1/StarEvaluation/MarkAbsent")
    Call<String> markAbsent(
            @Header("Authorization") String auth,
            @Body ModelStarTranscationId modelStarTranscationId);

    /**
     * The user lookup is a POST with a ModelStarUserInfo body, not a GET.
     */
    @POST("api/v1/StarEvaluation/GetUserInfo")
    Call<ModelStarUserInfoResponse> getStarUserInfo(
            @Header("Authorization") String auth,
            @Body ModelStarUserInfo modelStarUserInfo);

    /**
     * Posts the visit-option request and returns a list of the options.
     */
    @POST("api/v1/StarEvaluation/GetAvailableVisitOptions")
    Call<List<ModelStarVisitOptionResponse>> getStarVisitOptions(
            @Header("Authorization") String auth,
            @Body ModelStarVisitOptionRequest modelStarVisitOptionRequest);

    /**
     * Returns the transaction id converted to a String from a ModelProcessEvalInfo body.
     */
    @POST("api/v1/c/ProcessEvaluation/GetTransactionID")
    Call<String> geProcessTransactionID(
            @Header("Authorization") String auth,
            @Body ModelProcessEvalInfo modelProcessEvalInfo);

    /**
     * The general process result; the audit variants below post the same ModelSubmitEvaluation to
     * their own paths.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessResult")
    Call<ModelPostEvalResponse> postProcessEvaluation(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Takes only the header and returns the list of process evaluation headers.
     */
    @GET("api/v1/c/ProcessEvaluation/GetProcessManagement")
    Call<List<ModelProcessEvalHeader>> getProcessEvalHeader(
            @Header("Authorization") String auth);

    /**
     * Each of the five question getters below returns ModelEvalQuesMaster lists and differs only
     * in the path, which selects the audit type.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalQuestions(
            @Header("Authorization") String auth);

    /**
     * The operations-audit question set, paired by path with postProcessEvaluationOperationAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForOpsAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalOperationAuditQuestions(
            @Header("Authorization") String auth);

    /**
     * The night-audit question set, paired with postProcessEvaluationNightAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForNightAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalNightAuditQuestions(
            @Header("Authorization") String auth);

    /**
     * The critical-audit question set, paired with postProcessEvaluationCriticalAudit.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForCriticalAuditEvaluation")
    Call<List<ModelEvalQuesMaster>> getProcessEvalCriticalAuditQuestions(
            @Header("Authorization") String auth);

    /**
     * The kitchen-audit question set; it returns the same element type as the other question
     * getters.
     */
    @GET("api/v1/c/ProcessEvaluation/GetQuestionForKitchenAudit")
    Call<List<ModelEvalQuesMaster>> getKitchenEvalQuestions(
            @Header("Authorization") String auth);

    /**
     * Posts the same ModelSubmitEvaluation model as postProcessEvaluation, to the operations-audit
     * path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessOpsAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationOperationAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same body model again, posted to the night-audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessNightAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationNightAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same body model again, posted to the critical-audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/PostProcessCriticalAuditResult")
    Call<ModelPostEvalResponse> postProcessEvaluationCriticalAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Has the same unnamed list-of-parts shape as postStarfileupload but posts to the
     * process-evaluation upload path.
     */
    @Multipart
    @POST("api/v1/c/ProcessEvaluation/PostFileUpload")
    Call<List<String>> postfileupload(
            @Header("Authorization") String auth,
            @Part List<MultipartBody.Part> images
    );

    /**
     * The four LastSubmitted calls reuse ModelSubmitEvaluation as the body and return raw
     * ResponseBody that callers must close.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedOpsAuditResult")
    Call<ResponseBody> postLastProcessEvaluationOperationAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same shape as the operations-audit version, posted to the night-audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedNightAuditResult")
    Call<ResponseBody> postLastProcessEvaluationNightAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same shape again, posted to the critical-audit path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmittedCriticalAuditResult")
    Call<ResponseBody> postLastProcessEvaluationCriticalAudit(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same body model and raw result, posted to the general process path.
     */
    @POST("api/v1/c/ProcessEvaluation/LastSubmitedProcessResult")
    Call<ResponseBody> postLastProcessResultEvaluation(
            @Header("Authorization") String auth,
            @Body ModelSubmitEvaluation modelSubmitEvaluation);

    /**
     * Same URL as postAvailability; the two differ only in the body model serialized.
     */
    @POST("api/v1/ILTRequestResponse/PostRequest")
    Call<ResponseBody> postRequest(
            @Header("Authorization") String auth,
            @Body ModelPostRequest modelPostRequest);

    /**
     * Same endpoint as postRequest, posting a ModelPostAvailability body instead.
     */
    @POST("api/v1/ILTRequestResponse/PostRequest")
    Call<ResponseBody> postAvailability(
            @Header("Authorization") String auth,
            @Body ModelPostAvailability modelPostAvailability);

    /**
     * Posts the manager's evaluation and maps the reply to ModelPostAssessmentResponseManager.
     */
    @POST("api/v1/AssessmentQuestion/PostManagerEvaluation")
    Call<ModelPostAssessmentResponseManager> postAssessmentQuestionManager(
            @Header("Authorization") String auth,
            @Body ModelManagerEvaluation modelManagerEvaluation);

    /**
     * The template ends with a slash, and Retrofit keeps it, so the request path ends in moduleID
     * followed by a trailing slash.
     */
    @GET("api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/{courseID}/{moduleID}/")
    Call<List<ModelAssessmentQuestions>> getAssessmentQuestionsForManager(
            @Header("Authorization") String auth,
            @Path("courseID") int courseID,
            @Path("moduleID") int moduleID);

    /**
     * Posts a list of attendance records; postILTAttendanceUpdate sends the same list type to an
     * update path.
     */
    @POST("api/v1/ILTTrainingAttendance")
    Call<ResponseBody> postILTAttendance(
            @Header("Authorization") String auth,
            @Body List<ModelPostAttendance> modelPostAttendance);

    /**
     * Internal is fixed path text, not a parameter.
     */
    @GET("api/v1/ILTSchedule/GetAcademyTypeAhead/Internal")
    Call<List<ModelOrgAcademy>> getOrgAcademyList(
            @Header("Authorization") String auth);

    /**
     * Posts a ModelScheduleILTRequest body and returns a list of schedule details.
     */
    @POST("api/v1/ILTSchedule/GetScheduleData")
    Call<List<ModelScheduleNewDetails>> getNewScheduleList(
            @Header("Authorization") String auth,
            @Body ModelScheduleILTRequest modelScheduleILTCources);

    /**
     * The leading slash resolves this from the host root. Three ints fill the path in the order
     * AuthoringId, PageNo, StartPage.
     */
    @GET("/api/v1/AuthoringMaster/GetDetailsByAuthoringId/{AuthoringId}/{PageNo}/{StartPage}")
    Call<List<ModuleAuthoringDetails>> getAuthoringDetail(
            @Header("Authorization") String auth,
            @Path("AuthoringId") int authoringId,
            @Path("PageNo") int pageNo,
            @Path("StartPage") int startPage);

    /**
     * Takes only the header and returns every poll sent back for the end user.
     */
    @GET("api/v1/PollsManagement/GetAllPollsManagementForEndUser")
    Call<List<ModelOpinionPoll>> getAllPolls(
            @Header("Authorization") String auth);

    /**
     * Event albums and library albums below are separate AlbumsV2 endpoints, each with its own
     * request and response model.
     */
    @POST("api/v1/MediaEvent/AlbumsV2")
    Call<ModelMediaEventResponse> getAllMediaEventList(
            @Header("Authorization") String auth,
            @Body ModelMediaEvent modelMediaEvent);

    /**
     * Posts a ModelMediaRequest body to the library albums path and maps the reply to
     * ModelMediaSearchResponse.
     */
    @POST("api/v1/MediaLibrary/AlbumsV2")
    Call<ModelMediaSearchResponse> getSearchedMediaList(
            @Header("Authorization") String auth,
            @Body ModelMediaRequest modelMediaEvent);

    /**
     * Images for one event album, selected by its numeric id.
     */
    @GET("api/v1/MediaEvent/Album/{id}")
    Call<List<ModelMediaLibraryImage>> getMediaEvetImageList(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * Images for one library album; searchMediaImage adds a search segment after the same id.
     */
    @GET("api/v1/MediaLibrary/Album/{id}")
    Call<List<ModelMediaLibraryImage>> getMediaImageList(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * The search text is a path segment, so it is percent-encoded and must not be null.
     */
    @GET("api/v1/MediaLibrary/Album/{id}/{search}")
    Call<List<ModelMediaLibraryImage>> searchMediaImage(
            @Header("Authorization") String auth,
            @Path("id") int id,
            @Path("search") String search);

    /**
     * Takes only the header and returns the full book list.
     */
    @GET("api/v1/CentralBookLibrary")
    Call<List<ModelCentralLibrary>> getCentralBookLibrary(
            @Header("Authorization") String auth);

    /**
     * The search text goes into the path, and the reply uses the same book model as the full list.
     */
    @GET("api/v1/CentralBookLibrary/SearchBookByCategory/{searchBook}")
    Call<List<ModelCentralLibrary>> getSearchedLibraryBook(
            @Header("Authorization") String auth,
            @Path("searchBook") String searchBook);

    /**
     * Takes only the header and returns the list of library categories.
     */
    @GET("api/v1/CentralBookLibrary/GetAllCategory")
    Call<List<ModelCentralLibraryCategory>> getCentralLibraryCategory(
            @Header("Authorization") String auth);

    /**
     * The category name is placed in the path, so it is percent-encoded as given.
     */
    @GET("api/v1/CentralBookLibrary/GetBookByCategory/{category}")
    Call<List<ModelCentralLibrary>> getSearchedCategorisedLibraryBook(
            @Header("Authorization") String auth,
            @Path("category") String category);

    /**
     * The trailing slash in the template is sent as written.
     */
    @GET("api/v1/Publications/GetPublicationFolders/")
    Call<List<ModelPublication>> getPublicationTrueList(
            @Header("Authorization") String auth);

    /**
     * The folder id is a String path segment.
     */
    @GET("api/v1/Publications/GetAllPublicationsByFolders/{id}")
    Call<List<ModelPublication>> getPublicationList(
            @Header("Authorization") String auth,
            @Path("id") String id);

    /**
     * Adds a percent-encoded search segment after the folder id.
     */
    @GET("api/v1/Publications/GetAllPublicationsByFolders/{id}/{search}")
    Call<List<ModelPublication>> getSearchedPublicationList(
            @Header("Authorization") String auth,
            @Path("id") String id,
            @Path("search") String search);

    /**
     * Takes only the header and returns the list of policy documents.
     */
    @GET("api/v1/PolicyDocument")
    Call<List<ModelPolicyDocuments>> getPolicyDocumentsList(
            @Header("Authorization") String auth);

    /**
     * Posts the course prerequisite data and maps the reply to a ModelPreReqStatus.
     */
    @POST("api/v1/Courses/GetPrerequisiteCourseStatus")
    Call<ModelPreReqStatus> getPreRequisiteStatus(
            @Header("Authorization") String auth,
            @Body ModelCoursePreReqData modelCoursePreReqData);

    /**
     * The course id goes into the path, and the reply is a single
     * ModelAssessmentResultConfigurations.
     */
    @GET("api/v1/courses/GetConfigAssessmentResult/{courseId}")
    Call<ModelAssessmentResultConfigurations> getAssessmentResultConfigurations(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * downloadCertificate and downloadDevCertificate share CertificateResponseModel and differ
     * only in the template path segment.
     */
    @GET("api/v1/CertificateTemplates/GetCertificateTemplateResult/{CourseId}")
    Call<CertificateResponseModel> downloadCertificate(
            @Header("Authorization") String auth,
            @Path("CourseId") int CourseId);

    /**
     * Same result model as downloadCertificate, read from the development-plan path.
     */
    @GET("api/v1/CertificateTemplates/GetDevPlanResult/{CourseId}")
    Call<CertificateResponseModel> downloadDevCertificate(
            @Header("Authorization") String auth,
            @Path("CourseId") int CourseId);

    /**
     * Sends a CertificateDownloadModule body and converts the reply to a Boolean.
     */
    @POST("api/v1/CertificateTemplates/GetCertificateDownloadStatus")
    Call<Boolean> postCertificateDownload(
            @Header("Authorization") String auth,
            @Body CertificateDownloadModule certificateDownloadModule);

    /**
     * The leading slash resolves this from the host root. The PDF comes back as a ResponseBody
     * that is fully buffered, because Streaming is absent.
     */
    @POST("/api/v1/CourseCertificateAssociation/GetCertificate")
    Call<ResponseBody> getCertificatePDF(
            @Header("Authorization") String auth,
            @Body ModelCertificateRequest modelCertificateRequest);

    /**
     * Streaming keeps the body off the heap, so the caller must read the stream and close it. The
     * whole relative path is one Path value; Retrofit percent-encodes a slash inside it as %2F
     * rather than keeping it as a separator. HeaderMap adds every entry, and a null key or value
     * makes Retrofit throw.
     */
    @Streaming
    @GET("{path}")
    Call<ResponseBody> downloadFileByS3Url(
            @HeaderMap Map<String, String> headers,
            @Path("path") String path);

    /**
     * A streamed download addressed by course and module ids. The caller supplies all headers,
     * including any authorization, through the map.
     */
    @Streaming
    @GET("api/v1/mycourses/getcontentfile/{CourseId}/{ModuleId}")
    Call<ResponseBody> downloadFileByUrl(
            @HeaderMap Map<String, String> headers,
            @Path("CourseId") int CourseId,
            @Path("ModuleId") int ModuleId);


    /**
     * The assignment id is written into the path, and the reply is mapped to a
     * ModelAssignmentResponse.
     */
    @GET("api/v1/Courses/GetCoursesAssignment/{AssignmentId}")
    Call<ModelAssignmentResponse> getAssignment(
            @Header("Authorization") String auth,
            @Path("AssignmentId") int AssignmentId);

    /**
     * Named String and int parts are written through the configured converter, while the unnamed
     * file part is sent as built. addAssignmentDetails sends the same parts to the same path but
     * maps the reply to another model.
     */
    @Multipart
    @POST("api/v1/Courses/AddAssignmentDetails")
    Call<ModelAssignmentDetail> uploadAssignment(
            @Header("Authorization") String auth,
            @Part("filePath") String filePath,
            @Part("fileType") String fileType,
            @Part("textAnswer") String textAnswer,
            @Part("assignmentId") int assignmentId,
            @Part("CourseId") int courseId,
            @Part MultipartBody.Part fileForUpload);

    /**
     * Same request model as getAssignmentById; this one only converts the reply to a Boolean.
     */
    @POST("api/v1/Courses/CheckAssignmentSubmitted")
    Call<Boolean> checkAssignmentSubmit(
            @Header("Authorization") String auth,
            @Body ModelCheckAssignmentRequest modelCheckAssignmentRequest);

    /**
     * Posts the same ModelCheckAssignmentRequest and maps the reply to ModelAssignmentDetail.
     */
    @POST("api/v1/Courses/GetAssignmentDetailsById")
    Call<ModelAssignmentDetail> getAssignmentById(
            @Header("Authorization") String auth,
            @Body ModelCheckAssignmentRequest modelCheckAssignmentRequest);

    /**
     * Identical request to uploadAssignment; only the response is read as
     * ModelAssignSubmitResponse.
     */
    @Multipart
    @POST("api/v1/Courses/AddAssignmentDetails")
    Call<ModelAssignSubmitResponse> addAssignmentDetails(
            @Header("Authorization") String auth,
            @Part("filePath") String filePath,
            @Part("fileType") String fileType,
            @Part("textAnswer") String textAnswer,
            @Part("assignmentId") int assignmentId,
            @Part("CourseId") int courseId,
            @Part MultipartBody.Part fileForUpload);

    /**
     * The course id goes into the path, and the reply is a list of additional resources.
     */
    @GET("api/v1/Courses/AdditionalResourceForCourse/{courseId}")
    Call<List<ModelAdditioalResources>> getAdditioalRespurces(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * A Void result means only the HTTP status tells the caller whether the request was accepted.
     */
    @POST("api/v1/c/coursesenrollrequest/PostCourseRequest")
    Call<Void> requestForCourse(
            @Header("Authorization") String auth,
            @Body ModelRequestForCourse modelRequestForCourse);

    /**
     * Same URL template as courseEnrollRequest.
     */
    @GET("api/v1/c/coursesenrollrequest/getStatus/{courseId}")
    Call<String> getCourseRequestStatus(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * The course id goes into the path, and the reply is mapped to ModelCourseRequested.
     */
    @GET("api/v1/ScheduleEnrollmentRequest/GetCourseRequestedFrom/{courseID}")
    Call<ModelCourseRequested> getCourseRequested(
            @Header("Authorization") String auth,
            @Path("courseID") int courseID);

    /**
     * Reads a single configurable parameter whose key, COURSE_ENROLL, is fixed in the path. Other
     * GetValue calls below follow the same pattern with other keys.
     */
    @GET("api/v1/ConfigurableParameters/GetValue/COURSE_ENROLL")
    Call<CourseEnrollModule> getCourseEnrollConfiguration(
            @Header("Authorization") String auth);

    /**
     * ModelContentCompletion is both the body and the result type.
     */
    @POST("api/v1/ContentCompletionStatus")
    Call<ModelContentCompletion> postContentCompletion(
            @Header("Authorization") String auth,
            @Body ModelContentCompletion modelContentCompletion);

    /**
     * Each scalar part is named and written through the converter, and the file part is unnamed.
     * All three ints and all three Strings are positional, so argument order must match the
     * parameter list.
     */
    @Multipart
    @POST("api/v1/DiscussionForum")
    Call<ModelDiscussionNew> createDiscussionTopic(
            @Header("Authorization") String auth,
            @Part("Id") int Id,
            @Part("PostId") int PostId,
            @Part("CourseId") int CourseId,
            @Part("SubjectText") String SubjectText,
            @Part("filePath") String filePath,
            @Part("fileType") String fileType,
            @Part MultipartBody.Part fileForUpload);

    /**
     * The course id goes into the path, and the reply is a single ModelDiscussionForum.
     */
    @GET("api/v1/DiscussionForum/GetDiscussionForumByCourseId/{CourseID}")
    Call<ModelDiscussionForum> getDiscussionForum(
            @Header("Authorization") String auth,
            @Path("CourseID") int CourseID);

    /**
     * The leading slash resolves this from the host root. Paging is by index and pagesize, and the
     * trailing flag is sent as true or false text.
     */
    @GET("/api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/{courseID}/{index}/{pagesize}/{flag}")
    Call<List<ModelTopicComments>> getDiscussionForumData(
            @Header("Authorization") String auth,
            @Path("courseID") int courseID,
            @Path("index") int index,
            @Path("pagesize") int pagesize,
            @Path("flag") boolean flag);

    /**
     * Converts the reply to a Boolean that reports whether a rating exists for the course.
     */
    @GET("api/v1/CourseRating/ExistsCourseRating/{courseId}")
    Call<Boolean> getIsRatingExist(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * Posts the rating; the unparsed ResponseBody must be closed by the caller.
     */
    @POST("api/v1/courserating")
    Call<ResponseBody> postRatingAndReview(
            @Header("Authorization") String auth,
            @Body ModelPostRating postRating);

    /**
     * The course id goes into the path, and the reply is mapped to a ModelRatingNReviewMaster.
     */
    @GET("api/v1/CourseRating/GetReviewByCourseId/{courseId}")
    Call<ModelRatingNReviewMaster> getRatingAndReviews(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * Takes only the header and returns the surveys sent back for the end user.
     */
    @GET("api/v1/SurveyManagement/GetAllSurveyManagementForEndUser")
    Call<List<ModelSurvey>> getSurveyList(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and returns the news items.
     */
    @GET("api/v1/NewsUpdates")
    Call<List<ModelNewsUpdate>> getNewsUpdateList(
            @Header("Authorization") String auth);

    /**
     * A Boolean reply; getRootQuestion, getNestedSurveyOptions and getSurveyQuestionById below
     * take the same survey or question ids.
     */
    @GET("api/v1/SurveyManagement/IsSurveyNested/{surveyID}")
    Call<Boolean> getIsSurveyNested(
            @Header("Authorization") String auth,
            @Path("surveyID") int surveyID);

    /**
     * The survey id goes into the path, and the reply is a list of nested survey questions.
     */
    @GET("api/v1/SurveyManagement/GetRootQuestion/{surveyID}")
    Call<List<ModelNestedSurveyQuestion>> getRootQuestion(
            @Header("Authorization") String auth,
            @Path("surveyID") int surveyID);

    /**
     * Needs both ids, written in the order surveyID then queId.
     */
    @GET("api/v1/SurveyManagement/GetOptionsByLcmsQuestion/{surveyID}/{queId}")
    Call<List<ModelNestedSurveyOptions>> getNestedSurveyOptions(
            @Header("Authorization") String auth,
            @Path("surveyID") int surveyID,
            @Path("queId") int queId);

    /**
     * The template ends with a slash, which is sent as written.
     */
    @POST("api/v1/SurveyManagement/SubmitNestedSurvey/")
    Call<ResponseBody> submitNestedSurvey(
            @Header("Authorization") String auth,
            @Body ModelRequestNestedSurvey modelRequestNestedSurvey);

    /**
     * Returns one question for the given question id, using the same nested-question model as
     * getRootQuestion.
     */
    @GET("api/v1/SurveyManagement/GetQuestionByQuestionId/{queId}")
    Call<ModelNestedSurveyQuestion> getSurveyQuestionById(
            @Header("Authorization") String auth,
            @Path("queId") int queId);

    /**
     * getSurveyQuestion and getSurvey return the same element type from different paths.
     */
    @GET("api/v1/SurveyManagement/GetSurveyQuestionTypeAhead/{SurveyID}")
    Call<List<ModelSurveyQuestion>> getSurveyQuestion(
            @Header("Authorization") String auth,
            @Path("SurveyID") int SurveyID);

    /**
     * Same list element type as getSurveyQuestion, read from a different path.
     */
    @GET("api/v1/SurveyManagement/GetMultipleBySurveyId/{SurveyID}")
    Call<List<ModelSurveyQuestion>> getSurvey(
            @Header("Authorization") String auth,
            @Path("SurveyID") int SurveyID);

    /**
     * Despite returning a list, the reply is mapped into ModelSurvey objects.
     */
    @GET("api/v1/SurveyManagement/GetBySurveyId/{id}")
    Call<List<ModelSurvey>> checkSurveyExist(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * Posts the poll answer and maps the reply to ModelPollSubmitResponse.
     */
    @POST("api/v1/PollsManagement/PollsResult")
    Call<ModelPollSubmitResponse> submitPoll(
            @Header("Authorization") String auth,
            @Body ModelOpinionPollSubmit modelOpinionPollSubmit);

    /**
     * The path starts with upper-case API. Retrofit sends path text exactly as written, so this
     * case is not normalized.
     */
    @POST("API/v1/SurveyReport/SurveyStatusQuestionWiseGraph")
    Call<ModelSurveyQuestionWiseGrapth> getSurveyQuestionWise(
            @Header("Authorization") String auth,
            @Body ModelSurveySubmitRequest modelSurveySubmitRequest);

    /**
     * Same request model as getSurveyQuestionWise, posted to the submit path.
     */
    @POST("api/v1/SurveyManagement/SurveyResult/PostMultiple")
    Call<ModelSurveySubmitResponse> submitSurvey(
            @Header("Authorization") String auth,
            @Body ModelSurveySubmitRequest modelSurveySubmitRequest);

    /**
     * The poll id goes into the path, and the reply is converted to a Boolean.
     */
    @GET("api/v1/PollsManagement/ExistsPoll/{PollID}")
    Call<Boolean> isPollSubmitted(
            @Header("Authorization") String auth,
            @Path("PollID") int PollID);

    /**
     * The poll id goes into the path, and the reply is a list of totals.
     */
    @GET("api/v1/PollsManagement/GetTotal/{PollID}")
    Call<List<ModelPollTotal>> getPollTotal(
            @Header("Authorization") String auth,
            @Path("PollID") int PollID);

    /**
     * Returns the configuration id as a String, while getFeedbackQuestions takes an int, so the
     * caller must parse between them.
     */
    @GET("api/v1/Courses/GetFeedbackConfigurationID/{feedbackId}")
    Call<String> getFeedbackConfigurationID(
            @Header("Authorization") String auth,
            @Path("feedbackId") int FeedBackId);

    /**
     * The int configuration id is written as decimal text into the path.
     */
    @GET("api/v1/CourseFeedback/GetFeedbackByConfigurationId/{configId}")
    Call<List<ModelFeedbackQuestion>> getFeedbackQuestions(
            @Header("Authorization") String auth,
            @Path("configId") int FeedBackConfigId);

    /**
     * Same URL as postDevFeedback; each builds a JSON array from its own list element type.
     */
    @POST("api/v1/CourseFeedback/SubmitFeedback")
    Call<Void> postFeedback(
            @Header("Authorization") String auth,
            @Body List<ModelFeedbackSubmit> modelFeedbackSubmit);

    /**
     * Posts a list of ModelFeedbackDevSubmit to the same path as postFeedback.
     */
    @POST("api/v1/CourseFeedback/SubmitFeedback")
    Call<Void> postDevFeedback(
            @Header("Authorization") String auth,
            @Body List<ModelFeedbackDevSubmit> modelFeedbackSubmit);

    /**
     * The last segment is fixed to false; isCourseFeedbackSubmitted builds the same path with that
     * segment supplied by the caller.
     */
    @GET("api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/false")
    Call<Boolean> isFeedbackSubmitted(
            @Header("Authorization") String auth,
            @Path("CourseID") int CourseID,
            @Path("ModuleID") int ModuleID);

    /**
     * With isOJT false this builds exactly the same request as isFeedbackSubmitted.
     */
    @GET("api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/{isOJT}")
    Call<Boolean> isCourseFeedbackSubmitted(
            @Header("Authorization") String auth,
            @Path("CourseID") int CourseID,
            @Path("ModuleID") int ModuleID,
            @Path("isOJT") boolean isOJT);

    /**
     * The course id goes into the path, and the reply is converted to a Boolean.
     */
    @GET("api/v1/CourseFeedback/IsIdpFeedbackSubmited/{CourseID}")
    Call<Boolean> isDevFeedbackSubmitted(
            @Header("Authorization") String auth,
            @Path("CourseID") int CourseID);

    /**
     * getLCPList hits the same URL template with the same two ints but maps the list to
     * ModelLCPList.
     */
    @GET("api/v1/RewardPoints/GetRewarPointUser/{index}/{pageSize}")
    Call<List<ModelRewardList>> getRewardPoints(
            @Header("Authorization") String auth,
            @Path("index") int index,
            @Path("pageSize") int pageSize);

    /**
     * The leading slash resolves this from the host root.
     */
    @GET("/api/v1/RewardPoints/GetRewarPointTotalUser")
    Call<Integer> getRewardPointUser(
            @Header("Authorization") String auth);

    /**
     * The template ends with a slash, which is sent after pageSize.
     */
    @GET("api/v1/RewardPoints/GetRewardRules/{page}/{pageSize}/")
    Call<List<ModelLCP>> getRewardRules(
            @Header("Authorization") String auth,
            @Path("page") int page,
            @Path("pageSize") int pageSize);

    /**
     * The literal count segment gives this path one segment fewer than the paged GetRewarPointUser
     * calls, so the two forms do not collide.
     */
    @GET("/api/v1/RewardPoints/GetRewarPointUser/count")
    Call<Integer> getRewardCount(
            @Header("Authorization") String auth);

    /**
     * The date is passed as a String path segment and is percent-encoded as given, so its format
     * must match what the server expects.
     */
    @GET("api/v1/RewardPoints/GetRewarPointDetails/{rewardDate}")
    Call<List<ModelRewardPointDetails>> getRewardPointsDetails(
            @Header("Authorization") String auth,
            @Path("rewardDate") String rewardDate);

    /**
     * Same endpoint as getRewardPoints, mapped to a different model.
     */
    @GET("api/v1/RewardPoints/GetRewarPointUser/{page}/{pageSize}")
    Call<List<ModelLCPList>> getLCPList(
            @Header("Authorization") String auth,
            @Path("page") int page,
            @Path("pageSize") int pageSize);

    /**
     * Takes only the header and maps the reply to a single ModelLCPTCP.
     */
    @GET("api/v1/c/TCP/GetLCPTCPDetails")
    Call<ModelLCPTCP> getLCPTCPPDetails(
            @Header("Authorization") String auth);

    /**
     * Posts a ModelTCPHeader body and maps the reply to ModelTCPResponse.
     */
    @POST("api/v1/c/TCP/GetTCPDetails")
    Call<ModelTCPResponse> getTCPDetails(
            @Header("Authorization") String auth,
            @Body ModelTCPHeader modelProcessEvalInfo);

    /**
     * Posts a ModelStarAbsentStatus body and converts the reply to a Boolean.
     */
    @POST("api/v1/StarEvaluation/CheckAlreadyMarkedAbsent")
    Call<Boolean> checkAbsentStatus(
            @Header("Authorization") String auth,
            @Body ModelStarAbsentStatus modelStarAbsentStatus);

    /**
     * Takes only the header and returns the quizzes sent back for the end user.
     */
    @GET("api/v1/QuizzesManagement/GetAllQuizzesManagementForEndUser")
    Call<List<ModelQuizCorner>> getAllQuizList(
            @Header("Authorization") String auth);

    /**
     * The quiz id goes into the path, and the reply is a list of quiz questions.
     */
    @GET("api/v1/QuizzesManagement/GetByQuizId/{id}")
    Call<List<ModelQuizMaster>> getQuizQuestionsList(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * ModelQuizAnswersMaster is both the posted body and the result type.
     */
    @POST("api/v1/QuizzesManagement/QuizResult")
    Call<ModelQuizAnswersMaster> submitQuizAnswers(
            @Header("Authorization") String auth,
            @Body ModelQuizAnswersMaster modelQuizAnswersMaster);

    /**
     * The id goes into the path, and the reply is a list of answers for review.
     */
    @GET("api/v1/QuizzesManagement/GetQuizQuestionOptionDetails/{id}")
    Call<List<ModelReviewQuizAnswers>> getQuizReviewAnswers(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * Same URL template as checkQuizStatus, but it takes an int id and converts the reply to a
     * Boolean.
     */
    @GET("api/v1/QuizzesManagement/ExistsQuiz/{id}")
    Call<Boolean> checkQuizExists(
            @Header("Authorization") String auth,
            @Path("id") int id);

    /**
     * Call of Object leaves the reply's shape to the converter's generic mapping, so the caller
     * must inspect its runtime type.
     */
    @GET("api/v1/QuizzesManagement/ExistsQuiz/{QuizID}")
    Call<Object> checkQuizStatus(
            @Header("Authorization") String auth,
            @Path("QuizID") String quizID);

    /**
     * Takes only the header and maps the reply to a single ModelTerms.
     */
    @GET("api/v1/Version/GetTermsAndConditions")
    Call<ModelTerms> getTermsCondition(
            @Header("Authorization") String auth);

    /**
     * Trainee and trainer calendars post the same ModelCalenderRequestBody to different paths.
     */
    @POST("api/v1/calendar/ILTCalenderData")
    Call<List<ModelCalenderEvents>> getCalenderEvents(
            @Header("Authorization") String auth,
            @Body ModelCalenderRequestBody modelCalenderRequestBody);

    /**
     * Java picks between this overload and the next from the static type of the body argument. A
     * bare null body is ambiguous and will not compile, so it needs a cast.
     */
    @POST("api/v1/calendar/OrganizationCalenderData")
    Call<List<ModelCalenderEvents>> getOrgCalenderEvents(
            @Header("Authorization") String auth,
            @Body ModelCalenderRequestBody modelCalenderRequestBody);

    /**
     * Same URL as the overload above, sending the organization-specific body model instead.
     */
    @POST("api/v1/calendar/OrganizationCalenderData")
    Call<List<ModelCalenderEvents>> getOrgCalenderEvents(
            @Header("Authorization") String auth,
            @Body ModelCalenderOrgRequestBody modelCalenderRequestBody);

    /**
     * Same body model as getCalenderEvents, posted to the trainer path.
     */
    @POST("api/v1/calendar/ILTCalenderDataForTrainer")
    Call<List<ModelCalenderEvents>> getTrainerCalenderEvents(
            @Header("Authorization") String auth,
            @Body ModelCalenderRequestBody modelCalenderRequestBody);

    /**
     * No Authorization parameter is declared, so this can be called from a password-setup flow
     * without a token.
     */
    @POST("api/v1/user/NewPassword")
    Call<Boolean> createNewPassword(
            @Body ModelNewPassword modelNewPassword);

    /**
     * The category id goes into the path, and the reply is a list of subcategories.
     */
    @GET("api/v1/SubCategory/GetSubCategoryByCategory/{Category}")
    Call<List<ModelCourseSubcategory>> getSubCourseCategories(
            @Header("Authorization") String authToken,
            @Path("Category") int category);

    /**
     * Same URL template as getSubSetofSubcategories; the results differ only in the element model.
     */
    @GET("api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{SubCategory}")
    Call<List<ModelCourseSubcategory>> getSubsetSubCourseCategories(
            @Header("Authorization") String authToken,
            @Path("SubCategory") int category);

    /**
     * Same endpoint as getSubsetSubCourseCategories, mapped to SubSetOfSubCategoryModel.
     */
    @GET("api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{subcategory}")
    Call<List<SubSetOfSubCategoryModel>> getSubSetofSubcategories(
            @Header("Authorization") String authToken,
            @Path("subcategory") int category);

    /**
     * Providers are mapped into ModelCourseCategory, the same type used for external categories.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesProviders")
    Call<List<ModelCourseCategory>> getExternalProvider(
            @Header("Authorization") String authToken);

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL completely. The
     * Authorization value must therefore be a token valid for that external identity service.
     */
    @GET("https://auth.peoplestrong.com/auth/realms/380/protocol/openid-connect/userinfo")
    Call<ModelSSOUserInfo> getSSOUserDetails(
            @Header("Authorization") String authToken);

    /**
     * The provider name is a percent-encoded path segment.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesCategoryV2/{Provider}")
    Call<List<ModelCourseCategory>> getExternalCourseCategories(
            @Header("Authorization") String authToken,
            @Path("Provider") String provider);

    /**
     * The first segment after the action is fixed null text; only the category varies.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalSubCoursesCategory/null/{Category}")
    Call<List<ModelCourseCategory>> getExternalSubcategory(
            @Header("Authorization") String authToken,
            @Path("Category") String category);

    /**
     * Same fixed null segment, followed by the category and then the subcategory.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalSubSubCoursesCategory/null/{Category}/{SubCategory}")
    Call<List<ModelCourseCategory>> getExternalSubSubcategory(
            @Header("Authorization") String authToken,
            @Path("Category") String category,
            @Path("SubCategory") String subCategory);

    /**
     * Here the fixed null comes last, after the provider.
     */
    @GET("api/v1/c/ExternalCourses/GetExternalCoursesCategory/{Provider}/null")
    Call<List<ModelCourseCategory>> getExternalType(
            @Header("Authorization") String authToken,
            @Path("Provider") String Provider);


    /**
     * The search text is the last path segment, so it is percent-encoded and must not be null.
     */
    @GET("api/v1/mycourses/getCoursesGlobalSearch/{PageIndex}/{PageSize}/{Search}")
    Call<ModelGlobalSearchResponse> getSearchCourses(
            @Header("Authorization") String auth,
            @Path("PageIndex") int pageIndex,
            @Path("PageSize") int pageSize,
            @Path("Search") String course);

    /**
     * The id is sent as a query parameter on a DELETE, which has no body.
     */
    @DELETE("api/v1/jobrole/DeleteUserCarrerJobrole")
    Call<Boolean> deleteAspiringrRole(
            @Header("Authorization") String auth,
            @Query("id") String id);

    /**
     * The leading slash resolves this from the host root, and the query text is percent-encoded
     * into the path.
     */
    @GET("/api/v1/NewsUpdates/Search/{query}")
    Call<List<ModelNewsUpdate>> searchNews(
            @Header("Authorization") String auth,
            @Path("query") String query);

    /**
     * Three positional segments, filled in the order page, pageSize, search.
     */
    @GET("/api/v1/MySuggestion/{page}/{pageSize}/{search}")
    Call<List<ModelMySuggestion>> getMySuggestion(
            @Header("Authorization") String auth,
            @Path("page") int page,
            @Path("pageSize") int pageSize,
            @Path("search") String search);

    /**
     * Only the header is sent, and this POST has an empty body.
     */
    @POST("/api/v1/MySuggestion")
    Call<Void> postMySuggestion(
            @Header("Authorization") String auth);

    /**
     * Posts a ModelSuggestionFileUpload body and converts the reply to a String.
     */
    @POST("api/v1/MySuggestion/PostFileUpload")
    Call<String> postMySuggestionFile(
            @Header("Authorization") String auth,
            @Body ModelSuggestionFileUpload modelSuggestionFileUpload);

    /**
     * The list parts are unnamed and must carry their own names. Caption is a prebuilt
     * RequestBody, so its content type is whatever the caller gave it and no converter is applied.
     */
    @Multipart
    @POST("api/v1/g/WallFeed")
    Call<Void> postWallFeed(
            @Header("Authorization") String auth,
            @Part List<MultipartBody.Part> uploadContent,
            @Part("Caption") RequestBody caption);

    /**
     * The feed id goes into the path, and the reply is a list of comments.
     */
    @GET("api/v1/g/WallFeed/Comments/{feedId}")
    Call<List<ModelFeedCommentsDetails>> getFeedComments(
            @Header("Authorization") String auth,
            @Path("feedId") int feedId);

    /**
     * A POST with the feed id only in the path and no body.
     */
    @POST("api/v1/g/WallFeed/Like/{feedId}")
    Call<ModelLikeFeedResponse> postFeedLike(
            @Header("Authorization") String auth,
            @Path("feedId") int feedId);

    /**
     * Same path as postFeedLike; the GET converts the reply to an Integer count.
     */
    @GET("api/v1/g/WallFeed/Like/{feedId}")
    Call<Integer> getLikesCount(
            @Header("Authorization") String auth,
            @Path("feedId") int feedId);

    /**
     * ModelFeedCommentRequest is both the posted body and the result type.
     */
    @POST("api/v1/g/WallFeed/Comments")
    Call<ModelFeedCommentRequest> postFeedComment(
            @Header("Authorization") String auth,
            @Body ModelFeedCommentRequest modelFeedCommentRequest);

    /**
     * This path lacks the g segment that getAllWallFeeds has, so the two resolve to different
     * endpoints.
     */
    @GET("api/v1/WallFeed")
    Call<List<ModelWallFeedDetails>> getAllWallFeedsUAT(
            @Header("Authorization") String auth);

    /**
     * The id is a query parameter on the DELETE, and the raw reply must be closed.
     */
    @DELETE("api/v1/g/WallFeed")
    Call<ResponseBody> deleteFeed(
            @Header("Authorization") String auth,
            @Query("id") String id);

    /**
     * Takes only the header and returns the full wall feed list from the g path.
     */
    @GET("api/v1/g/WallFeed")
    Call<List<ModelWallFeedDetails>> getAllWallFeeds(
            @Header("Authorization") String auth);

    /**
     * The category id goes into the path, and the reply uses the same product model as the
     * unfiltered list.
     */
    @GET("api/v1/g/Product/{categoryId}")
    Call<List<ModelProfabProducts>> getProfabFilteredProducts(
            @Header("Authorization") String auth,
            @Path("categoryId") int categoryId);

    /**
     * Takes only the header and returns the product categories.
     */
    @GET("api/v1/g/Product/GetCategory")
    Call<List<ModelProfrabCategories>> getProfabCategories(
            @Header("Authorization") String auth);


    /**
     * Takes only the header and returns every product sent back.
     */
    @GET("api/v1/g/Product")
    Call<List<ModelProfabProducts>> getProfabProducts(
            @Header("Authorization") String auth);

    /**
     * The four per-product calls below share the productID segment and differ only in the action
     * name and element model.
     */
    @GET("api/v1/g/Product/GetFeatureByProductId/{productID}")
    Call<List<ModelProductFeature>> getProfabProductFeatures(
            @Header("Authorization") String auth,
            @Path("productID") int productID);

    /**
     * Same productID segment, reading benefits.
     */
    @GET("api/v1/g/Product/GetBenefitByProductId/{productID}")
    Call<List<ModelProductBenifits>> getProfabProductBenifits(
            @Header("Authorization") String auth,
            @Path("productID") int productID);

    /**
     * Same productID segment, reading advantages.
     */
    @GET("api/v1/g/Product/GetAdvantageByProductId/{productID}")
    Call<List<ModelProductAdvantage>> getProfabProductAdvantantages(
            @Header("Authorization") String auth,
            @Path("productID") int productID);

    /**
     * Same productID segment, reading images.
     */
    @GET("api/v1/g/Product/GetImageByProductId/{productID}")
    Call<List<ModelProfabImages>> getProfabProductIamges(
            @Header("Authorization") String auth,
            @Path("productID") int productID);

    /**
     * Posts one analytics record; getProfabCompareAnalytics posts a list to the plural path.
     */
    @POST("api/v1/g/Product/ProductAccessibilityEntry")
    Call<ResponseBody> getProfabAnalytics(
            @Header("Authorization") String auth,
            @Body ModelGetProFabProductAnalytics modelGetProFabProductAnalytics);

    /**
     * Posts a list of analytics records as a JSON array.
     */
    @POST("api/v1/g/Product/ProductAccessibilityEntries")
    Call<ResponseBody> getProfabCompareAnalytics(
            @Header("Authorization") String auth,
            @Body List<ModelGetProFabProductAnalytics> modelGetProFabProductAnalytics);

    /**
     * Posts the preferred language and maps the reply to the module list.
     */
    @POST("api/v1/MyCourses/AddUserPrefferedCourseLanguage")
    Call<List<ModelGetMultiLangModule>> getLanguagePreferredPath(
            @Header("Authorization") String auth,
            @Body ModelRequestGetContentPath reqGetContentPath);

    /**
     * Adds the language code as a third path segment to the getMultiLanguageModule path.
     */
    @GET("api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}/{selectedLanguageCode}")
    Call<List<ModelGetMultiLangModule>> getMultiLangOnlinePath(
            @Header("Authorization") String auth,
            @Path("CourseId") int CourseId,
            @Path("ModuleId") int ModuleId,
            @Path("selectedLanguageCode") String languageCode);

    /**
     * The two-segment form without a language code.
     */
    @GET("api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}")
    Call<List<ModelGetMultiLangModule>> getMultiLanguageModule(
            @Header("Authorization") String auth,
            @Path("CourseId") int CourseId,
            @Path("ModuleId") int ModuleId);


    /**
     * Paged by index and pageSize written into the path.
     */
    @GET("api/v1/user/UserSetting/{index}/{pageSize}")
    Call<List<ModelSettings>> getUserSetting(

            @Header("Authorization") String auth,
            @Path("index") int index,
            @Path("pageSize") int pageSize
    );

    /**
     * The id goes into the path, and the reply is a list of article topics.
     */
    @GET("api/v1/InterestingArticles/ArticleCategoryById/{id}")
    Call<List<ModelInterestingArticleTopics>> getArticleTopics(
            @Header("Authorization") String authToken,
            @Path("id") int id);

    /**
     * The search text follows the id in the path and is percent-encoded.
     */
    @GET("api/v1/InterestingArticles/ArticleSearch/{id}/{searchArticle}")
    Call<List<ModelInterestingArticleTopics>> searchInterestingArticle(
            @Header("Authorization") String authToken,
            @Path("id") int id,
            @Path("searchArticle") String searchArticle);

    /**
     * The template ends with a slash, which is sent as written.
     */
    @GET("api/v1/InterestingArticles/ArticleCategoryGetAll/")
    Call<List<ModelInterestingArticle>> getInterestingArticleList(
            @Header("Authorization") String authToken);

    /**
     * Takes only the header and maps the reply to a single ModelLastAccessCourse.
     */
    @GET("api/v1/Courses/GetLastAccessCourse")
    Call<ModelLastAccessCourse> getLastAccessCourse(
            @Header("Authorization") String authToken);

    /**
     * Although declared as GET, the path names a post action, and the course id travels in the
     * path.
     */
    @GET("api/v1/Courses/PostLastAccessedDetails/{courseID}")
    Call<ResponseBody> postLastAccessCourse(
            @Header("Authorization") String authToken,
            @Path("courseID") int courseID);

    /**
     * The file part is unnamed and must carry its own name, while CustomerCode and FileType are
     * named parts written through the converter.
     */
    @Multipart
    @POST("api/v1/AuthoringMaster/Microlearning/PostFileUpload")
    Call<String> uploadvideo(
            @Header("Authorization") String authToken,
            @Part MultipartBody.Part file,
            @Part("CustomerCode") String code,
            @Part("FileType") String FileType);

    /**
     * Only the header is sent, and this POST has an empty body.
     */
    @POST("api/v1/User/UserLoginRewardPoints")
    Call<ResponseBody> userLoginRewardPoints(
            @Header("Authorization") String authToken);

    /**
     * The module id goes into the path, and the reply is a list of topics.
     */
    @GET("api/v1/ModuleTopicAssociation/GetTopicDetailsByModuleId/{ModuleId}")
    Call<List<ModelTopicList>> getScheduleTopicsList(
            @Header("Authorization") String authToken,
            @Path("ModuleId") int ModuleId);

    /**
     * The order is moduleID then courseID. getScheduleDetails and getIltRequestResponseNEW keep
     * that order on different paths.
     */
    @GET("api/v1/ScheduleEnrollmentRequest/GetByModuleID/{moduleID}/{courseID}")
    Call<ModelILTSchedule> getIltRequestResponse(
            @Header("Authorization") String authToken,
            @Path("moduleID") int moduleId,
            @Path("courseID") int courseID);

    /**
     * Same argument order and result type as getIltRequestResponse, read from the dropout path.
     */
    @GET("api/v1/ILTRequestResponse/GetByModuleIDFroDropout/{ModuleID}/{CourseID}")
    Call<ModelILTSchedule> getScheduleDetails(
            @Header("Authorization") String authToken,
            @Path("ModuleID") int ModuleId,
            @Path("CourseID") int CourseID);

    /**
     * Same argument order and result type, read from the ILTRequestResponse path.
     */
    @GET("api/v1/ILTRequestResponse/GetByModuleID/{moduleID}/{courseID}")
    Call<ModelILTSchedule> getIltRequestResponseNEW(
            @Header("Authorization") String authToken,
            @Path("moduleID") int moduleId,
            @Path("courseID") int courseID);

    /**
     * Same list body type as postILTAttendance, posted to the update path.
     */
    @POST("api/v1/ILTTrainingAttendance/UpdateILTTrainingAttendance")
    Call<ResponseBody> postILTAttendanceUpdate(
            @Header("Authorization") String auth,
            @Body List<ModelPostAttendance> modelPostAttendance);

    /**
     * Posts the development-plan request and maps the reply to the main response model.
     */
    @POST("api/v1/c/DevelopmentPlan/EndUserDevPlan")
    Call<ModelDevelopmentPlansMainResponse> getDevelopmentplans(
            @Header("Authorization") String auth,
            @Body ModelDevelopmentPlansRequest developmentPlansRequest);

    /**
     * Overloaded with the paged GET below. Java selects by argument types, and the two overloads
     * even use different HTTP methods.
     */
    @POST("api/v1/ILTSchedule/GetScheduleDetailsByID")
    Call<ModelScheduleNewDetails> getNewScheduleDetailsList(
            @Header("Authorization") String auth,
            @Body ModelScheduleByID modelScheduleByID);

    /**
     * Paged form of getNewScheduleDetailsList, with ints in the order pageIndex, pageSize,
     * courseID, moduleID.
     */
    @GET("api/v1/ILTTrainingAttendance/GetILTSchedules/{pageIndex}/{pageSize}/{courseID}/{moduleID}")
    Call<List<ModelSchedule>> getNewScheduleDetailsList(
            @Header("Authorization") String authToken,
            @Path("pageIndex") int index,
            @Path("pageSize") int pageSize,
            @Path("courseID") int courseID,
            @Path("moduleID") int moduleID);

    /**
     * Returns the total that goes with the paged getILTSchedules.
     */
    @GET("api/v1/ILTTrainingAttendance/Count")
    Call<Integer> getILTSchedulesCount(
            @Header("Authorization") String authToken);

    /**
     * Paged by index and pageSize written into the path.
     */
    @GET("api/v1/ILTTrainingAttendance/{index}/{pageSize}")
    Call<List<ModelScheduleDetails>> getILTSchedules(
            @Header("Authorization") String authToken,
            @Path("index") int index,
            @Path("pageSize") int pageSize);

    /**
     * Posts the resend data and converts the reply to a Boolean.
     */
    @POST("api/v1/ILTTrainingAttendance/RegenerateOTP")
    Call<Boolean> postResendOTP(
            @Header("Authorization") String authToken,
            @Body ModelResendOTPData modelResendOTPData);

    /**
     * The EXPIRED_COURSES key is fixed in the path.
     */
    @GET("api/v1/ConfigurableParameters/GetValue/EXPIRED_COURSES")
    Call<ModelExpiredCoursesResponse> getIsExpiringCourses(
            @Header("Authorization") String authToken);

    /**
     * This call and the next three carry no Authorization parameter, so reset and sign-up flows
     * can run without a token.
     */
    @POST("api/v1/user/ForgotPassword")
    Call<ModelForgotPassword> forgotPassword(
            @Body ModelForgotPasswordRequest modelForgotPasswordRequest);

    /**
     * Overloaded with the next method; passing a ModelVerifyOTP chooses this path.
     */
    @POST("api/v1/user/ForgotPasswordotpV2")
    Call<ModelOTPVerification> verifyOTP(
            @Body ModelVerifyOTP mModelverifyOTP);

    /**
     * Posts the sign-up check and maps the reply to GetOTPResponse.
     */
    @POST("api/v1/UserSignUp/CheckUserSignUp")
    Call<GetOTPResponse> getCSlOtp(
            @Body ModelgetOtpCSlRequest modelgetotpcslrequest);

    /**
     * Passing a ModelgetOtpCSlRequest selects this overload and its own path. The leading slash
     * resolves it from the host root.
     */
    @POST("/api/v1/usersignup/CheckOTPExists")
    Call<GetOTPResponse> verifyOTP(
            @Body ModelgetOtpCSlRequest modelgetotpcslrequest);

    /**
     * Shares the competency-details path with getCompetencyMasterDertails and
     * getManagerEvaluatedCourses, each with its own models.
     */
    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelManagerDashboard>> getManagerEvaluation(
            @Header("Authorization") String authToken,
            @Body ModelManagerDashboardRequest managerDashboard);

    /**
     * Same path again, posted with ModelRequestManagerEvalCourses and mapped to
     * ModelManagerEvaluationCourses.
     */
    @POST("api/v1/mycourses/GetCompetencyMasterCourseDetails")
    Call<List<ModelManagerEvaluationCourses>> getManagerEvaluatedCourses(
            @Header("Authorization") String authToken,
            @Body ModelRequestManagerEvalCourses modelRequestManagerEvalCourses);

    /**
     * Shares the dashboard-data path with getMyTeamMembersList.
     */
    @POST("api/v1/AnalyticalDashboard/GetDashboardCourseData")
    Call<List<ModelManagerDashboard>> getManagerEvaluationByPercentage(
            @Header("Authorization") String authToken,
            @Body ModelManagerDashboardPercentageRequest managerDashboardPercentage);

    /**
     * Reuses ModelManagerDashboardRequest as the body but targets its own path.
     */
    @POST("api/v1/mycourses/GetManagerEvaluationData")
    Call<ModelBulkManagerEvaluationDetails> getBulkManagerEvaluation(
            @Header("Authorization") String authToken,
            @Body ModelManagerDashboardRequest model);

    /**
     * The ConfigurableParameters GetValue calls below each hard-code one key in the path.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/AttendanceOnCurrentDate")
    Call<ModeliltAttendanceStatus> getConfigIltAttendanceStatus(
            @Header("Authorization") String authToken);

    /**
     * Reads the MyCourse_ShowActive key. Several flag keys map into ModelBlobStorageStatus, so
     * that type is reused for unrelated settings.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/MyCourse_ShowActive")
    Call<ModelBlobStorageStatus> getCourseActiveStatus(
            @Header("Authorization") String authToken);

    /**
     * Reads the ShowAssessmentAttempts key into the shared ModelBlobStorageStatus type.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/ShowAssessmentAttempts")
    Call<ModelBlobStorageStatus> getAssessmentAttemptsDetailsFlag(
            @Header("Authorization") String authToken);

    /**
     * Reads the ShowAssessmentPercentage key into the same shared type.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/ShowAssessmentPercentage")
    Call<ModelBlobStorageStatus> getAssessmentPercentageDetailsFlag(
            @Header("Authorization") String authToken);

    /**
     * Streaming also works on a POST, and the caller must read and then close the returned stream.
     */
    @POST("api/v1/Publications/GetSocialFile")
    @Streaming
    Call<ResponseBody> getSocialPublicationFile(
            @Header("Authorization") String authToken, @Body ModelSocialMediaContent modelSocialMediaContent);

    /**
     * Reads the FMCF key into the shared ModelBlobStorageStatus type.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/FMCF")
    Call<ModelBlobStorageStatus> getFMCFStatus(
            @Header("Authorization") String authToken);

    /**
     * The Url argument replaces the annotation path, so the caller builds the whole course search
     * path.
     */
    @GET
    Call<ModelSearchCourseResponse> getCourses2(
            @Header("Authorization") String authToken,
            @Url String path);

    /**
     * Same Url pattern and result type as getCourses2.
     */
    @GET
    Call<ModelSearchCourseResponse> getExternalCourses2(
            @Header("Authorization") String authToken,
            @Url String path);

    /**
     * Same Url pattern, but the reply is mapped to ModelExternalResponse.
     */
    @GET
    Call<ModelExternalResponse> getExternalCourses(
            @Header("Authorization") String auth, @Url String url);

    /**
     * Reads the SHOW_EXTERNAL_COURSES key into the shared flag type.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/SHOW_EXTERNAL_COURSES")
    Call<ModelBlobStorageStatus> getExternalCoursesStatus(
            @Header("Authorization") String authToken);

    /**
     * No header is declared, so the version check can run before login.
     */
    @GET("api/v1/Version/GetAndroidVersion/true")
    Call<ModelVersionHistory> getLatestVersion();

    /**
     * Uses a different path and model than getOrganizationDetail.
     */
    @GET("api/v1/User/GetOrganizationData")
    Call<ModelOrganizationData> getOrganizationDetails(
            @Header("Authorization") String authToken);

    /**
     * The two trailing segments are fixed path text.
     */
    @GET("api/v1/GamificationMobilePackage/1/2")
    Call<List<ModelGamificationVersions>> getGamificationVersionList(
            @Header("Authorization") String authToken);

    /**
     * Adds the org code to the version path and, like getLatestVersion, needs no header.
     */
    @GET("api/v1/Version/GetAndroidVersionV2/true/{OrgCode}")
    Call<ModelVersionHistory> getLatestVersionNew(
            @Path("OrgCode") String OrgCode);

    /**
     * Only the org code is sent; no Authorization parameter is declared.
     */
    @GET("api/v1/AccountConfiguration/IsOnPremise/{ORGCode}")
    Call<ModelOnPremiseFlag> getOnPremiseFlag(
            @Path("ORGCode") String orgCode);

    /**
     * Returns the same permission model as getMobilePermissions, read from another path.
     */
    @GET("api/v1/rolepermission/GetUserPermissions")
    Call<List<ModelMobilePermissions>> getUserPermissions(
            @Header("Authorization") String authToken);

    /**
     * Same element type as getUserPermissions, read from the user path.
     */
    @GET("api/v1/User/GetMobilePermissions")
    Call<List<ModelMobilePermissions>> getMobilePermissions(
            @Header("Authorization") String authToken);

    /**
     * The reply is a list of ModelUserJobRoles, the same type that the job-role getters return
     * singly.
     */
    @GET("api/v1/mycourses/ViewPositions")
    Call<List<ModelUserJobRoles>> getUserPositions(
            @Header("Authorization") String auth);

    /**
     * The leading slash resolves this from the host root, outside the api/v1 prefix, and no header
     * is declared.
     */
    @POST("/ActiveUserSuzMob/api/SuzlonActiveUser/IsUserActive")
    Call<SuzlonActiveUserModelResponse> getSuzlonActiveUser(
            @Body SuzlonActiveUserModelRequest suzlonActiveUser);

    /**
     * Returns the whole configurable-parameter list instead of one key.
     */
    @GET("/api/v1/ConfigurableParameters")
    Call<List<ModelApplicationConfiguraion>> getApplicationConfigurableStatus(
            @Header("Authorization") String auth);

    /**
     * The course id is a String path segment.
     */
    @GET("/api/v1/AssessmentQuestion/GetAdaptiveAssessmentHeader/{courseId}")
    Call<ModelAdaptiveHeader> getAdaptiveHeader(
            @Header("Authorization") String auth,
            @Path("courseId") String courseId);

    /**
     * The authoring id goes into the path, and the reply is converted to an Integer.
     */
    @GET("/api/v1/AuthoringMaster/GetPageNumber/{AuthoringId}")
    Call<Integer> getPageNo(
            @Header("Authorization") String auth,
            @Path("AuthoringId") int authoringId);

    /**
     * Reads the Enable_BlobStorage key into the shared flag type.
     */
    @GET("/api/v1/ConfigurableParameters/GetValue/Enable_BlobStorage")
    Call<ModelBlobStorageStatus> getBlobStorageStatus(
            @Header("Authorization") String authToken);

    /**
     * The UUID is written into the path by its toString form, and no header is declared.
     */
    @GET("api/v1/saml/GetUserName/{GUID4}")
    Call<ResponseGetSSOUser> postSSOUUID(
            @Path("GUID4") UUID GUID4);


    /**
     * The course id is a String path segment, and the reply is a single ModelReview.
     */
    @GET("api/v1/courses/GetAssessmentOptionReview/{courseId}")
    Call<ModelReview> isAssessmentReview(
            @Header("Authorization") String auth,
            @Path("courseId") String courseId);

    /**
     * Posts the ILT info and returns the attendance list.
     */
    @POST("api/v1/ILTTrainingAttendance/GetDetailsForUserAttendance")
    Call<List<ModelAttendanceCalender>> getAttendanceDetails(
            @Header("Authorization") String token,
            @Body ModelILTInfo iltInfo
    );

    /**
     * An empty-bodied POST that returns the same ModelUserProgress type as getUserProgress.
     */
    @POST("api/v1/MyCourses/RefreshCourseProgressStatus")
    Call<ModelUserProgress> getRefreshedChartStatus(
            @Header("Authorization") String auth);

    /**
     * Takes only the header and returns every library album.
     */
    @GET("api/v1/MediaLibrary/Album")
    Call<List<ModelMediaLibrary>> getAllMediaLibraryList(
            @Header("Authorization") String auth);

    /**
     * The course id goes into the path, and the reply is a list of questions.
     */
    @GET("api/v1/c/OpenAI/Questions/{courseId}")
    Call<List<ModelOpenAiQuestions>> getOpenAI(
            @Header("Authorization") String auth,
            @Path("courseId") int courseId);

    /**
     * Takes only the header and returns the list of store locations.
     */
    @GET("api/v1/user/Configuration/location")
    Call<List<ModelEvalStoreInfo>> getStoreInfo(
            @Header("Authorization") String auth);

    /**
     * The search text fills the store segment and is percent-encoded.
     */
    @GET("api/v1/user/Configuration/group/{store}")
    Call<List<ModelSupervisorDetails>> getSearchedstore(
            @Header("Authorization") String auth,
            @Path("store") String serachKeyWord);

    /**
     * The search text fills the supervisor segment and is percent-encoded.
     */
    @GET("api/v1/User/SearchApplicationTypeAhead/{supervisor}")
    Call<List<ModelSupervisorDetails>> getSearchedSupervisor(
            @Header("Authorization") String auth,
            @Path("supervisor") String supervisor);

    /**
     * The raw reply must be closed after reading.
     */
    @POST("api/v1/User/ChangeUserPassword")
    Call<ResponseBody> changePassword(
            @Header("Authorization") String auth,
            @Body ModelChangePassword model
    );

    /**
     * The GET reads the flag; the POST on the same path in postTermsConditionFlag records
     * acceptance.
     */
    @GET("api/v1/User/TermsConditionsAccepted")
    Call<ModelIsTermsAndPassword> getTermsConditionPasswordFlag(
            @Header("Authorization") String auth
    );

    /**
     * Reads the caller's own profile; getUserByID posts an id for another user and returns the
     * same ModelProfile.
     */
    @GET("api/v1/user/GetUserProfile")
    Call<ModelProfile> getUserDetails(
            @Header("Authorization") String auth
    );

    /**
     * An empty-bodied POST on the same path as getTermsConditionPasswordFlag.
     */
    @POST("api/v1/User/TermsConditionsAccepted")
    Call<ModelTermsAndConditionsResponse> postTermsConditionFlag(
            @Header("Authorization") String auth
    );

    /**
     * Posts a ModelProfileRequest body and maps the reply to a ModelProfile.
     */
    @POST("api/v1/User/GetUserDetailsById")
    Call<ModelProfile> getUserByID(
            @Header("Authorization") String auth,
            @Body ModelProfileRequest modelProfileRequest
    );

    /**
     * Takes only the header and maps the reply to a single ModelUserDetails.
     */
    @GET("api/v1/user/GetUserConfiguration")
    Call<ModelUserDetails> getUserConfiguration(
            @Header("Authorization") String auth
    );

    /**
     * Takes only the header and maps the reply to a single ModelOrganizationDetails.
     */
    @GET("api/v1/user/GetOrganizationDetails")
    Call<ModelOrganizationDetails> getOrganizationDetail(@Header("Authorization") String auth);

    /**
     * Posts the picture upload model; the raw reply must be closed.
     */
    @POST("api/v1/user/ProfilePictureUpload")
    Call<ResponseBody> uploadProfilePicture(
            @Header("Authorization") String auth,
            @Body ModelPictureUpload modelPictureUpload
    );

    /**
     * The course id goes into the path, and the reply is converted to an Integer.
     */
    @GET("api/v1/mycourses/IsCourseApplicableToUser/{courseId}")
    Call<Integer> getIsCourseApplicable(
            @Header("Authorization") String auth,
            @Path("courseId") int courseID);

    /**
     * The value called courseId in the path is filled from the parameter named id.
     */
    @GET("api/v1/c/DevelopmentPlan/GetDevPlanCourses/{courseId}")
    Call<List<ModelCourseDetails>> getDevelopmentplansCourses(
            @Header("Authorization") String auth,
            @Path("courseId") int id);

    /**
     * The leading slash resolves this from the host root, and the course id is a String segment.
     */
    @GET("/api/v1/AssessmentQuestion/GetAdaptiveQuestions/{courseId}")
    Call<List<ModelAdaptiveQuestion>> getAdaptiveQuestion(@Header("Authorization") String auth,
                                                          @Path("courseId") String courseId);

    /**
     * Takes only the header and returns the list of key result areas.
     */
    @GET("api/v1/KeyAreaSetting/GetKeyAreaSetting")
    Call<List<ModelKeyResultArea>> getKeyResultAreas(@Header("Authorization") String auth);

    /**
     * Takes only the header and returns the list of job responsibilities.
     */
    @GET("api/v1/JobResponsibility/GetJobDescription")
    Call<List<ModelJobResponsibilities>> getJobResponsibilities(@Header("Authorization") String auth);

    /**
     * Same element type as getUserPositions, read from a different path.
     */
    @GET("api/v1/mycourses/GetCareerJobRolesNames")
    Call<List<ModelUserJobRoles>> getCareerBasedJobNames(@Header("Authorization") String auth);

    /**
     * The partner-catalogue calls below all sit under api/v1/c and reuse ModelUserProgress for the
     * graph.
     */
    @GET("api/v1/c/Alison/AlisonGraphDetails")
    Call<ModelUserProgress> getAlisonProgressGraph(
            @Header("Authorization") String authToken);

    /**
     * Returns the login link converted to a String.
     */
    @GET("api/v1/c/Alison/GetAlisonLoginLink")
    Call<String> getAlisonURL(
            @Header("Authorization") String authToken);

    /**
     * Takes only the header and returns the partner course categories.
     */
    @GET("api/v1/c/Alison/GetAllAlisonCategories")
    Call<List<ModelAlisonCategories>> getAlisonCourseCategories(
            @Header("Authorization") String authToken);

    /**
     * The category id goes into the path, and the reply is a list of catalogue courses.
     */
    @GET("api/v1/c/Alison/GetCoursesByCategoryID/{categoryId}")
    Call<List<ModelAlisonCatelogCourses>> getAlisonCategorisedCourses(
            @Header("Authorization") String authToken,
            @Path("categoryId") int categoryId);

    /**
     * Returns the user's courses with full details from the partner catalogue.
     */
    @GET("api/v1/c/Alison/GetMyCoursesDetailed")
    Call<List<ModelAlisonCourseDetails>> getAlisonCourseDetails(
            @Header("Authorization") String authToken);

    /**
     * Returns the same user's partner courses as held by this system's own records.
     */
    @GET("api/v1/c/Alison/GetMyCoursesFromLMS")
    Call<List<ModelAlisonLMSCourseDetails>> getAlisonCourseFromLMS(
            @Header("Authorization") String authToken);

    /**
     * Same URL template as navigateToAlisonCourse; the course name is percent-encoded into the
     * path.
     */
    @GET("api/v1/c/Alison/GetCourseEnrolledLink/{courseName}")
    Call<String> getAlisonEnrolledCourse(
            @Header("Authorization") String authToken,
            @Path("courseName") String courseName);

    /**
     * Builds the same request as getAlisonEnrolledCourse when given the same text.
     */
    @GET("api/v1/c/Alison/GetCourseEnrolledLink/{courseShortName}")
    Call<String> navigateToAlisonCourse(
            @Header("Authorization") String authToken,
            @Path("courseShortName") String courseShortName);

    //################### Network Enrollment ###################

    @POST("api/v1/ScheduleEnrollmentRequest")
    Call<EnrollmentRequestResponseModel> postEnrollmentRequest(
            @Header("Authorization") String auth,
            @Body ModelEnrollmentRequest enrollmentRequest);

    /**
     * Takes only the header and returns the job aid roles.
     */
    @GET("api/v1/JobAid")
    Call<List<ModelJobAidRole>> getJobAidRole(
            @Header("Authorization") String auth
    );

}
