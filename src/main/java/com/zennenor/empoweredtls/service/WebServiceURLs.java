/*
 * Gathers the relative paths of the server's web endpoints as string constants, so request code
 * can name an endpoint instead of repeating its path. Nothing here reads, builds or checks them.
 * Each value is either a fixed path or a template whose brace segments, such as {courseId}, must
 * be replaced with real values before a request is sent. Every value except one is relative, so
 * the caller joins it to a base address it supplies. Every field is a compile-time constant, so
 * its text is copied into each class that reads it, and changing a value means rebuilding those
 * classes.
 */
package com.zennenor.empoweredtls.service;

/**
 * Declares only static constants and no constructor, so the default public constructor exists, but
 * an instance would carry no state of its own.
 */
public class WebServiceURLs
{
  /**
   * Unlike most paths below, this one has no api/v1 prefix, so it sits directly under whatever
   * base address the caller joins it to.
   */
  public static final String TOKEN_URL = "connect/token";
  public static final String ORGANIZATION_DATA_URL = "api/v1/User/GetOrganizationData";
  public static final String GET_MOBILE_PERMISSIONS = "api/v1/User/GetMobilePermissions";
  public static final String USER_CONFIGURATION_URL = "api/v1/user/GetUserConfiguration";
  /**
   * Six brace segments follow the method name, and a caller must fill all six in this order. For
   * example, course 12, module 3 and configuration 7 followed by three flag values give
   * api/v1/AssessmentQuestion/GetQuestions/12/3/7/true/false/false.
   */
  public static final String ASSESSMENT_QUESTION_URL = "api/v1/AssessmentQuestion/GetQuestions/{courseID}/{moduleID}/{assessmentConfigurationID}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}";
  /**
   * Has the same shape as the question template above, but with five segments and no configuration
   * id. Its brace names use Id where the one above uses ID, so code that fills segments by name
   * needs this exact spelling.
   */
  public static final String ASSESSMENT_HEADER_URL = "api/v1/AssessmentQuestion/GetAssessmentHeaderDetails/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}/{isAdaptiveLearning}";
  /**
   * Starts with a slash, while most paths here do not. This class does not make the two forms
   * consistent, so code that joins paths to a base address receives both.
   */
  public static final String GET_ADAPTIVE_ASSESSMENT_QUESTION = "/api/v1/AssessmentQuestion/GetAdaptiveQuestions/{courseId}";
  public static final String GET_ADAPTIVE_ASSESSMENT_DETAILS = "/api/v1/AssessmentQuestion/GetAdaptiveAssessmentHeader/{courseId}";
  public static final String POST_ADAPTIVE_ASSESSMENT_QUESTION = "/api/v1/AssessmentQuestion/PostAdaptiveAssessment";
  /**
   * Takes four segments, not the five of the header template, because there is no
   * adaptive-learning flag at the end.
   */
  public static final String ASSESSMENT_CONFIGURATION_ID_URL = "api/v1/Courses/GetAssessmentConfigurationID/{courseId}/{moduleId}/{isPreAssessment}/{isContentAssessment}";
  public static final String POST_ASSESSMENT_QUESTION_URL = "api/v1/AssessmentQuestion/PostAssessmentQuestion";
  public static final String POST_ASSESSMENT_QUESTION_URL_MANAGER = "api/v1/AssessmentQuestion/PostManagerEvaluation";
  public static final String POST_MY_SUGGESTION = "/api/v1/MySuggestion";
  public static final String POST_MY_SUGGESTION_FILE = "api/v1/MySuggestion/PostFileUpload";
  public static final String START_ASSESSMENT_URL = "api/v1/AssessmentQuestion/StartAssessment";
  /**
   * Ends with a slash after {moduleID}, so course 5 and module 9 give
   * api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/5/9/ with the trailing slash
   * kept.
   */
  public static final String ASSESSMENT_QUESTION_URL_MANAGER = "api/v1/AssessmentQuestion/GetManagerEvaluationQuestionsDetails/{courseID}/{moduleID}/";
  public static final String GET_USER_URL = "api/v1/user/GetUserProfile";
  public static final String GET_USER_BY_ID_URL = "api/v1/User/GetUserDetailsById";
  public static final String GET_LANGUAGE_PREFERRED_MODULE_PATH = "api/v1/MyCourses/AddUserPrefferedCourseLanguage";
  /**
   * Takes three segments. Filling page 1 and size 10 with an empty search gives
   * /api/v1/MySuggestion/1/10/, which ends in a slash with nothing after it.
   */
  public static final String GET_MY_SUGGESTION = "/api/v1/MySuggestion/{page}/{pageSize}/{search}";
  /**
   * Has no placeholders but ends with a slash, so anything a caller appends lands directly after
   * it as a new segment.
   */
  public static final String COURSE_URL = "api/v1/mycourses/GetApplicableCoursesV2/";
  /**
   * The brace names start with capitals ({Index}, {Size}, {Search}, {CategoryID}), while most
   * other paging templates use lower-case names such as {page} or {index}.
   */
  public static final String COURSE_SUBCATEGORY_URL = "api/v1/SubCategory/{Index}/{Size}/{Search}/{CategoryID}";
  public static final String COURSE_CATEGORY_URL = "api/v1/Category";
  public static final String USER_LOGIN_REWARD_POINTS = "api/v1/User/UserLoginRewardPoints";
  public static final String COURSE_SUBCATEGORIES_URL = "api/v1/SubCategory/GetSubCategoryByCategory/{Category}";
  /**
   * Holds the same path as GetSubSubCategoryBySubCategory_URL further down, except that the brace
   * name here is {SubCategory} and there it is {subcategory}. Editing one does not change the
   * other.
   */
  public static final String COURSE_SUBSET_SUBCATEGORIES_URL = "api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{SubCategory}";
  /**
   * Reads a configurable parameter named by its last fixed segment. The
   * ConfigurableParameters/GetValue paths further down follow the same pattern, each with its own
   * fixed key.
   */
  public static final String COURSE_ENROLL_URL = "api/v1/ConfigurableParameters/GetValue/COURSE_ENROLL";
  public static final String MODULES_URL = "api/v1/mycourses/Getmodule/{CourseID}";
  public static final String GET_BOOKMARKING_URL = "api/v1/Scorm/Mobile/{courseId}/{moduleId}";
  public static final String POST_BOOKMARKING_URL = "api/v1/Scorm/Mobile";
  /**
   * Points at the same Scorm resource as POST_BOOKMARKING_URL, but ends in MobileV3 instead of
   * Mobile.
   */
  public static final String POST_BOOKMARKING_URLSYNC = "api/v1/Scorm/MobileV3";
  /**
   * Takes three segments: course, module and an OJT flag, in that order.
   */
  public static final String IS_FEEDBACK_URL = "api/v1/CourseFeedback/IsFeedbackSubmited/{CourseID}/{ModuleID}/{isOJT}";
  public static final String FEEDBACK_CONFIGURATION_ID_URL = "api/v1/Courses/GetFeedbackConfigurationID/{feedbackId}";
  public static final String IS_DEV_FEEDBACK_URL = "api/v1/CourseFeedback/IsIdpFeedbackSubmited/{CourseID}";
  public static final String FEEDBACK_QUESTION_URL = "api/v1/CourseFeedback/GetFeedbackByConfigurationId/{configId}";
  public static final String ASSESSMENT_SHOW_ANSWER = "api/v1/courses/GetAssessmentOptionReview/{courseId}";
  public static final String ASSESSMENT_REVIEW_QUESTION = "api/v1/AssessmentQuestion/GetAssessmentReview/{CourseId}/{ModuleId}/{AssessmentSheetConfigId}/{IsPreAssessment}/{IsContentAssessment}/{IsAdaptiveLearning}";
  public static final String FEEDBACK_SUBMIT_URL = "api/v1/CourseFeedback/SubmitFeedback";
  public static final String GET_ORGANIZATION_URL = "api/v1/user/GetOrganizationDetails";
  public static final String CERTIFICATE_API = "api/v1/CertificateTemplates/GetCertificateTemplateResult/{CourseId}";
  public static final String DEV_CERTIFICATE_API = "api/v1/CertificateTemplates/GetDevPlanResult/{CourseId}";
  public static final String POST_CERTIFICATE_DOWNLOD = "api/v1/CertificateTemplates/GetCertificateDownloadStatus";
  public static final String CERTIFICATE_NEW_API = "/api/v1/CourseCertificateAssociation/GetCertificate";
  /**
   * The three dashboard paths are identical except for two segments. This one has false/toprated,
   * the next has true/new and the one after has false/trending. All three hard-code 1/100 and the
   * same null segments, so none of them is paged by the caller.
   */
  public static final String COURSE_TOPRATED_COURSE = "api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/false/toprated/null/All/null/null/null/true";
  public static final String COURSE_NEWADDITION_COURSE = "api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/true/new/null/All/null/null/null/true";
  public static final String COURSE_TREANDING_COURSE = "api/v1/DashboardConfiguration/Getv2/1/100/null/null/null/null/null/null/false/trending/null/All/null/null/null/true";
  /**
   * Only {id} is substituted. The five null segments and the final false are fixed text, so every
   * request built from this template carries them unchanged.
   */
  public static final String GET_USER_COURSES_COUNT_URL = "api/v1/myCourses/GetUserCoursesCount/{id}/null/null/null/null/null/false";
  public static final String CHANGE_PASSWORD_URL = "api/v1/User/ChangeUserPassword";
  public static final String TERMS_CONDITIONS_URL = "api/v1/User/TermsConditionsAccepted";
  /**
   * Has no placeholder and a fixed true segment. GET_VERSION2New_URL has the same fixed segment
   * and adds {OrgCode} after it.
   */
  public static final String GET_VERSION_URL = "api/v1/Version/GetAndroidVersion/true";
  public static final String GET_TERMS_CONDITIONS_URL = "api/v1/Version/GetTermsAndConditions";
  public static final String GET_VERSION2New_URL = "api/v1/Version/GetAndroidVersionV2/true/{OrgCode}";
  /**
   * Has no placeholders. Both trailing numeric segments are part of the fixed text.
   */
  public static final String GAMIFICATION_VERSION_URL = "api/v1/GamificationMobilePackage/1/2";
  public static final String FORGOT_PASSWORD_URL = "api/v1/user/ForgotPassword";
  public static final String VERIFY_OTP_URL = "api/v1/user/ForgotPasswordotpV2";
  public static final String NEW_PASSWORD = "api/v1/user/NewPassword";
  public static final String KEY_RESULT_AREA_URL = "api/v1/KeyAreaSetting/GetKeyAreaSetting";
  public static final String GET_USER_COURSES_URL = "api/v1/mycourses/GetAllUserCourses";
  public static final String PROFILE_PICTURE_UPLOAD_URL = "api/v1/user/ProfilePictureUpload";
  public static final String PROFILE_PICTURE_API = "/api/v1/user/GetMyProfilePicture";
  /**
   * The paging pair comes in index, pageSize order. GET_SCHEDULES_URL and GET_REWARD_POINTS_LIST
   * use the same order and the same names.
   */
  public static final String GET_USER_SETTING_URL = "api/v1/user/UserSetting/{index}/{pageSize}";
  public static final String POLICY_DOCUMENTS_URL = "api/v1/PolicyDocument";
  public static final String JOB_RESPONSIBILITIES_URL = "api/v1/JobResponsibility/GetJobDescription";
  public static final String USER_PROGRESS_URL = "api/v1/mycourses/GetUserProgressStatusCount";
  public static final String PROGRESS_BY_USER_ID_URL = "api/v1/mycourses/GetUserProgress";
  public static final String CENTRAL_LIBRARY_URL = "api/v1/CentralBookLibrary";
  public static final String CENTRAL_LIBRARY_CATEGORY_URL = "api/v1/CentralBookLibrary/GetAllCategory";
  public static final String PUBLICATION_LIST_URL = "api/v1/Publications/GetAllPublicationsByFolders/{id}";
  /**
   * Ends with a slash and has no placeholder, so any id a caller appends becomes the segment after
   * ArticleCategoryGetAll.
   */
  public static final String INTERESTING_ATRICLE_URL = "api/v1/InterestingArticles/ArticleCategoryGetAll/";
  public static final String JOB_AID_URL = "api/v1/JobAid";
  public static final String NEWS_UPDATE_URL = "api/v1/NewsUpdates";
  public static final String NEWS_UPDATE_SEARCH_API = "/api/v1/NewsUpdates/Search/{query}";
  /**
   * Has a fixed null segment before {Category}. EXTERNAL_SUB_SUBCATEGORY_URL keeps the same null
   * and adds {SubCategory} after {Category}.
   */
  public static final String EXTERNAL_SUBCATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalSubCoursesCategory/null/{Category}";
  public static final String EXTERNAL_SUB_SUBCATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalSubSubCoursesCategory/null/{Category}/{SubCategory}";
  public static final String GetSubSubCategoryBySubCategory_URL = "api/v1/c/SubSubCategory/GetSubSubCategoryBySubCategory/{subcategory}";
  /**
   * The V1 and V2 paths both end with a slash and have no placeholders, so either one expects
   * anything extra to be appended as further segments.
   */
  public static final String EXTERNAL_COURSE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesFromDB/";
  public static final String EXTERNAL_COURSE_URL2 = "api/v1/c/ExternalCourses/GetExternalCoursesFromDBV2/";
  public static final String EXTERNAL_LANGUAGE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesLanguage";
  public static final String EXTERNAL_COURSE_CATEGORY_URL = "api/v1/c/ExternalCourses/GetExternalCoursesCategoryV2/{Provider}";
  public static final String EXTERNAL_PROVIDER_URL = "api/v1/c/ExternalCourses/GetExternalCoursesProviders";
  /**
   * The fixed null sits after {Provider} here, which is the reverse of the subcategory templates
   * above, where null comes before {Category}.
   */
  public static final String EXTERNAL_TYPE_URL = "api/v1/c/ExternalCourses/GetExternalCoursesCategory/{Provider}/null";
  public static final String GET_AUTHENTICATION_OTP = "api/v1/user/GetAuthenticationOTP";
  public static final String VERIFY_OTP_CSL = "/api/v1/usersignup/CheckOTPExists";
  public static final String GET_OTP_CSL = "api/v1/UserSignUp/CheckUserSignUp";
  public static final String POST_RESEND_OTP = "api/v1/ILTTrainingAttendance/RegenerateOTP";
  public static final String PROFILE_FULL_PATH = "api/v1/ILTTrainingAttendance/RegenerateOTP";
  /**
   * Uses the same ILTTrainingAttendance controller as the OTP path above it, but a different
   * action.
   */
  public static final String POST_UPDATE_ATTENDANCE_URL = "api/v1/ILTTrainingAttendance/UpdateILTTrainingAttendance";
  public static final String MEDIA_LIBRARY_LIST_URL = "api/v1/MediaLibrary/Album";
  public static final String MEDIA_IMAGE_URL = "api/v1/MediaLibrary/Album/{id}";
  public static final String GET_SEARCHED_MEDIA = "api/v1/MediaLibrary/AlbumsV2";
  public static final String MEDIA_IMAGE_URL_SEARCH = "api/v1/MediaLibrary/Album/{id}/{search}";
  public static final String MEDIA_EVENT_LIST_URL = "api/v1/MediaEvent/AlbumsV2";
  public static final String MEDIA_EVENT_IMAGE_URL = "api/v1/MediaEvent/Album/{id}";
  public static final String COURSE_ASSIGNMENT_API = "api/v1/Courses/GetCoursesAssignment/{AssignmentId}";
  /**
   * DELETE_FEED holds exactly this path, so a listing request and a delete request cannot be told
   * apart by path alone. The _UAT variant drops the /g segment.
   */
  public static final String ALl_WALL_FEEDS = "api/v1/g/WallFeed";
  public static final String ALl_WALL_FEEDS_UAT = "api/v1/WallFeed";
  public static final String DELETE_FEED = "api/v1/g/WallFeed";
  /**
   * FEED_LIKES and GET_FEED_COMMENTS both take {feedId} as their only segment. POST_FEED_COMMENTS
   * has no placeholder.
   */
  public static final String FEED_LIKES = "api/v1/g/WallFeed/Like/{feedId}";
  public static final String POST_FEED_COMMENT = "api/v1/g/WallFeed/Comments";
  public static final String GET_FEED_COMMENTS = "api/v1/g/WallFeed/Comments/{feedId}";
  public static final String USER_LOGOUT = "api/v1/user/userlogout";
  public static final String GET_IS_NESTED_SURVEY = "api/v1/SurveyManagement/IsSurveyNested/{surveyID}";
  public static final String GET_NESTED_SURVEY_OPTIONS = "api/v1/SurveyManagement/GetOptionsByLcmsQuestion/{surveyID}/{queId}";
  public static final String GET_NESTED_SURVEY_QUESTION_BY_ID = "api/v1/SurveyManagement/GetQuestionByQuestionId/{queId}";
  public static final String GET_SURVEY_ROOT_QUESTION = "api/v1/SurveyManagement/GetRootQuestion/{surveyID}";
  public static final String GET_SURVEY_EXIST_STATUS = "api/v1/SurveyManagement/GetBySurveyId/{id}";
  /**
   * Ends with a slash and has no placeholder, unlike the other SurveyManagement paths, which put
   * their ids in braces.
   */
  public static final String POST_SUBMIT_NESTED_SURVEY = "api/v1/SurveyManagement/SubmitNestedSurvey/";
  /**
   * Starts with a slash and takes {CourseId}. DOWNLOAD_API, on the next line, has no leading slash
   * and takes {CourseId} and then {ModuleId}.
   */
  public static final String ENROLL_COURSE_URL = "/api/v1/mycourses/enrollCourse/{CourseId}";
  public static final String DOWNLOAD_API = "api/v1/mycourses/getcontentfile/{CourseId}/{ModuleId}";
  public static final String MARK_ALL_AS_READ_URL = "api/Notification/TlsNotification/MarkAllAsRead";
  public static final String REQUEST_FOR_COURSE_URL = "api/v1/c/coursesenrollrequest/PostCourseRequest";
  public static final String PUBLICATION_TRUE_LIST_URL = "api/v1/Publications/GetPublicationFolders/";
  /**
   * Takes page index, page size and search text, in that order. For example, 1, 20 and "safety"
   * give api/v1/mycourses/getCoursesGlobalSearch/1/20/safety. A search text containing a slash
   * adds extra segments unless the code filling it encodes the text.
   */
  public static final String SEARCH_COURSE_URL = "api/v1/mycourses/getCoursesGlobalSearch/{PageIndex}/{PageSize}/{Search}";
  /**
   * GET_STATUS_FOR_REQUEST_COURSE holds the same path, but with the brace name {courseId} instead
   * of {CourseId}.
   */
  public static final String COURSE_ENROLL_REQUEST_URL = "api/v1/c/coursesenrollrequest/getStatus/{CourseId}";
  public static final String GET_ASSIGNMENT_BY_ID_API = "api/v1/Courses/GetAssignmentDetailsById";
  public static final String ADD_ASSIGNMENT_DETAILL_API = "api/v1/Courses/AddAssignmentDetails";
  public static final String CHECK_ASSIGNMENT_SUBMIT_API = "api/v1/Courses/CheckAssignmentSubmitted";
  public static final String GET_TOP_RANKS_URL = "api/v1/User/GetTopRanking";
  public static final String GET_RANK_URL = "api/v1/User/GetRanking";
  public static final String GET_MY_RANK_URL = "api/v1/User/GetMyRanking";
  /**
   * Both ILT request templates put {moduleID} before {courseID}, which is the reverse of the
   * course-then-module order used by most templates here. Swapping the values sends the ids to the
   * wrong segments.
   */
  public static final String GET_ILT_REQUEST_RESPONSE_NEW = "api/v1/ILTRequestResponse/GetByModuleID/{moduleID}/{courseID}";
  public static final String GET_ILT_REQUEST_RESPONSE = "api/v1/ScheduleEnrollmentRequest/GetByModuleID/{moduleID}/{courseID}";
  public static final String POST_SCHEDULE_ENROLLMENT_REQUEST = "api/v1/ScheduleEnrollmentRequest";
  public static final String GET_REWARD_POINTS_DETAILS_LIST = "api/v1/RewardPoints/GetRewarPointDetails/{rewardDate}";
  public static final String GET_REWARD_POINTS_LIST = "api/v1/RewardPoints/GetRewarPointUser/{index}/{pageSize}";
  /**
   * Ends with a slash after {pageSize}, so page 2 and size 10 give
   * api/v1/RewardPoints/GetRewardRules/2/10/.
   */
  public static final String GET_REWARD_RULES = "api/v1/RewardPoints/GetRewardRules/{page}/{pageSize}/";
  public static final String DISCUSSION_FORUM_URL = "api/v1/DiscussionForum/GetDiscussionForumByCourseId/{CourseID}";
  public static final String CREATE_DISCUSSION_TOPIC_URL = "api/v1/DiscussionForum";
  /**
   * Shares its prefix with DISCUSSION_FORUM_URL, but has no {CourseID} placeholder, so the caller
   * appends the course id after the trailing slash.
   */
  public static final String DISCUSSION_FORUM_URL_V1 = "api/v1/DiscussionForum/GetDiscussionForumByCourseId/";
  /**
   * Takes four segments in the order course, index, page size and flag, and starts with a slash,
   * unlike DISCUSSION_FORUM_URL.
   */
  public static final String DISCUSSION_FORUM_URL_V2 = "/api/v1/DiscussionForum/GetAllDiscussionCommentsByParentId/{courseID}/{index}/{pagesize}/{flag}";
  /**
   * Between {PageSize} and {notificationType} sits a fixed null segment, so page 1, size 20 and
   * type 2 give api/Notification/tlsnotification/1/20/null/2. The notification paths also skip the
   * v1 segment.
   */
  public static final String NOTIFICATION_URL = "api/Notification/tlsnotification/{PageIndex}/{PageSize}/null/{notificationType}";
  public static final String NOTIFICATION_COUNT_URL = "api/Notification/tlsnotification/count";
  public static final String NOTIFICATION_READ_URL = "api/Notification/tlsnotification/Read/{NotificationID}";
  /**
   * Holds exactly the same text as MARK_ALL_AS_READ_URL, so both names lead to one endpoint and
   * each must be edited separately.
   */
  public static final String POST_READ_ALL_COUNT = "api/Notification/TlsNotification/MarkAllAsRead";
  /**
   * Starts with a slash and ends in a fixed count segment. GET_REWARD_POINTS_LIST and GET_LCP_LIST
   * reach the same GetRewarPointUser resource with paging placeholders, under different brace
   * names.
   */
  public static final String GET_REWARD_COUNT = "/api/v1/RewardPoints/GetRewarPointUser/count";
  public static final String GET_LCP_LIST = "api/v1/RewardPoints/GetRewarPointUser/{page}/{pageSize}";
  public static final String GET_REWARD_POINT_USER = "/api/v1/RewardPoints/GetRewarPointTotalUser";
  /**
   * GET_REPORTING_TEAM_MEMBERS_LIST holds the same path under another name.
   */
  public static final String MY_TEAM_URL = "api/v1/user/GetUserMyTeam";
  public static final String MY_TEAM_MASTER_ID_URL = "api/v1/User/GetUserMasterId";
  public static final String MY_TEAM_COURSE_REMINDER_URL = "api/v1/Courses/AddCourseUserWiseEmailReminder";
  public static final String MY_TEAM_REMINDER_URL = "api/V1/SocialMedia/SocialMediaMultiple";
  public static final String GET_COURSE_REQUESTED = "api/v1/ScheduleEnrollmentRequest/GetCourseRequestedFrom/{courseID}";
  public static final String MASTER_TEST = "api/v1/JobRole/GetMasterTestCourseDetails/{JobRoleId}";
  public static final String GET_IS_RATING_EXISTS = "api/v1/CourseRating/ExistsCourseRating/{courseId}";
  public static final String GET_REVIEW_AND_RATINGS = "api/v1/CourseRating/GetReviewByCourseId/{courseId}";
  public static final String POST_RATING_AND_REVIEW = "api/v1/courserating";
  public static final String GET_STATUS_FOR_REQUEST_COURSE = "api/v1/c/coursesenrollrequest/getStatus/{courseId}";
  public static final String GET_PUBLICATION_SOCIAL_FILE = "api/v1/Publications/GetSocialFile";
  public static final String GET_SEARCHED_PUBLICATION = "api/v1/Publications/GetAllPublicationsByFolders/{id}/{search}";
  public static final String GET_SEARCHED_INTERESTING_ARTICLE = "api/v1/InterestingArticles/ArticleSearch/{id}/{searchArticle}";
  public static final String GET_SEARCHED_LIBRARY_BOOKS = "api/v1/CentralBookLibrary/SearchBookByCategory/{searchBook}";
  public static final String GET_SEARCHED_LIBRARY_CATEGORYWISE_BOOK = "api/v1/CentralBookLibrary/GetBookByCategory/{category}";
  public static final String GET_INTERESTING_ARTICLE_TOPICS = "api/v1/InterestingArticles/ArticleCategoryById/{id}";
  /**
   * Extends GET_MULTILANGUAGE_COURSE with a third segment for the language code. The two are
   * separate strings, so a change to the shared prefix has to be made in both.
   */
  public static final String GET_ONLINEMODULE_PATH = "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}/{selectedLanguageCode}";
  public static final String CHECK_USER_TOKEN = "api/v1/user/CheckUserToken";
  /**
   * The ProcessEvaluation paths below come in groups for each audit kind: a GetQuestionFor path, a
   * Post path for results and a LastSubmitted path. Only the kitchen audit has no Post or
   * LastSubmitted path here.
   */
  public static final String GET_TRANSACTION_ID = "api/v1/c/ProcessEvaluation/GetTransactionID";
  public static final String GET_PROCESS_EVAL_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForEvaluation";
  public static final String GET_PROCESS_EVAL_OPERATION_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForOpsAuditEvaluation";
  public static final String GET_PROCESS_EVAL_CRITICAL_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForCriticalAuditEvaluation";
  public static final String GET_PROCESS_EVAL_NIGHT_AUDIT_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForNightAuditEvaluation";
  public static final String GET_KITCHEN_EVAL_QUESTIONS = "api/v1/c/ProcessEvaluation/GetQuestionForKitchenAudit";
  public static final String POST_PROCESS_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessResult";
  public static final String POST_FILE_UPLOAD = "api/v1/c/ProcessEvaluation/PostFileUpload";
  public static final String POST_LAST_PROCESS_RESULT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmitedProcessResult";
  public static final String POST_LAST_PROCESS_OPERATION_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedOpsAuditResult";
  public static final String POST_PROCESS_OPERATION_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessOpsAuditResult";
  public static final String POST_PROCESS_CRITICAL_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessCriticalAuditResult";
  public static final String POST_LAST_PROCESS_CRITICAL_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedCriticalAuditResult";
  public static final String POST_PROCESS_NIGHT_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/PostProcessNightAuditResult";
  public static final String POST_LAST_PROCESS_NIGHT_AUDIT_EVALUATION = "api/v1/c/ProcessEvaluation/LastSubmittedNightAuditResult";
  public static final String ALL_POLLS_URL = "api/v1/PollsManagement/GetAllPollsManagementForEndUser";
  public static final String POLL_SUBMIT_URL = "api/v1/PollsManagement/PollsResult";
  /**
   * POLL_EXISTS_URL and POLL_TOTAL_URL both take {PollID}, spelled with capital ID.
   */
  public static final String POLL_EXISTS_URL = "api/v1/PollsManagement/ExistsPoll/{PollID}";
  public static final String POLL_TOTAL_URL = "api/v1/PollsManagement/GetTotal/{PollID}";
  public static final String CONTENT_COMPLETION_URL = "api/v1/ContentCompletionStatus";
  public static final String GET_REPORTING_TEAM_MEMBERS_LIST = "api/v1/user/GetUserMyTeam";
  public static final String GET_STORE_LIST = "api/v1/user/Configuration/location";
  public static final String GET_STORE_SEARCH_LIST = "api/v1/user/Configuration/group/{store}";
  public static final String GET_USER_PERMISSIONS = "api/v1/rolepermission/GetUserPermissions";
  public static final String GET_ALLIMAGES = "api/v1/user/GetAllImagesData";
  public static final String GET_USER_BYSEARCH_URL = "api/v1/User/GetTypeAhead";
  /**
   * The single segment is named {GUID4}, and code that fills segments by name must use that exact
   * spelling.
   */
  public static final String POST_UUID_FOR_SSO = "api/v1/saml/GetUserName/{GUID4}";
  public static final String MANAGER_DASHBOARD_URL = "api/v1/AnalyticalDashboard/GetDashboardCourseData";
  /**
   * Has its own leading segment before /api instead of the api/v1 prefix, so it only reaches its
   * endpoint if the base address it is joined to serves that segment.
   */
  public static final String GET_SUZLON_ACTIVE_USER = "/ActiveUserSuzMob/api/SuzlonActiveUser/IsUserActive";
  public static final String GET_SUPERVISOR = "api/v1/User/SearchApplicationTypeAhead/{supervisor}";
  public static final String MY_SUPERVISOR_URL = "api/v1/user/GetUserSupervisor";
  public static final String GET_ALL_QUIZZES_URL = "api/v1/QuizzesManagement/GetAllQuizzesManagementForEndUser";
  /**
   * GET_QUIZ_EXISTS_STATUS holds the same path, but with the brace name {id} instead of {QuizID}.
   */
  public static final String CHECK_QUIZ_STATUS = "api/v1/QuizzesManagement/ExistsQuiz/{QuizID}";
  public static final String GET_QUIZ_EXISTS_STATUS = "api/v1/QuizzesManagement/ExistsQuiz/{id}";
  public static final String GET_QUIZ_QUESTIONS = "api/v1/QuizzesManagement/GetByQuizId/{id}";
  public static final String POST_SUBMIT_QUIZ_ANSWERS = "api/v1/QuizzesManagement/QuizResult";
  public static final String GET_REVIEW_QUIZ_ANSWERS = "api/v1/QuizzesManagement/GetQuizQuestionOptionDetails/{id}";
  public static final String SURVEY_LIST_URL = "api/v1/SurveyManagement/GetAllSurveyManagementForEndUser";
  public static final String SURVEY_URL = "api/v1/SurveyManagement/GetMultipleBySurveyId/{SurveyID}";
  public static final String SURVEY_SUBMIT_URL = "api/v1/SurveyManagement/SurveyResult/PostMultiple";
  public static final String SURVEY_GRAPH_URL = "api/v1/SurveyManagement/GetSurveyQuestionTypeAhead/{SurveyID}";
  /**
   * Spells its first segment API in upper case, while every other path here uses api. The text is
   * sent exactly as written.
   */
  public static final String SURVEY_SHOW_QUESTION_WISE_GRAPH = "API/v1/SurveyReport/SurveyStatusQuestionWiseGraph";
  /**
   * GET_RECOMMENDED_JOB_ROLE holds the same path, so both names reach one endpoint.
   */
  public static final String GET_USER_JOB_ROLE = "api/v1/mycourses/GetUserJobRoleByUserId";
  public static final String GET_RECOMMENDED_JOB_ROLE = "api/v1/mycourses/GetUserJobRoleByUserId";
  public static final String GET_JOB_ROLE = "api/v1/mycourses/JobRoleTypeAhead/{searchKeyword}";
  public static final String GET_USER_COMPETENCY_SKILL = "/api/v1/mycourses/GetUserCurrentJobRoleCompetencies";
  public static final String GET_DASHBOARD_CONFIGURATION = "api/v1/User/GetUserDashboardConfiguration";
  public static final String GET_AUTHORING_MASTERID = "api/v1/AuthoringMaster/GetAuthoringMasterIdByModuleID/{ModuleId}";
  public static final String UPLOAD_FILE = "api/v1/AuthoringMaster/Microlearning/PostFileUpload";
  /**
   * Takes three segments: authoring id, page number and start page, in that order, after a leading
   * slash.
   */
  public static final String GET_AUTHORING_DETAIL = "/api/v1/AuthoringMaster/GetDetailsByAuthoringId/{AuthoringId}/{PageNo}/{StartPage}";
  public static final String GET_IMAGE_CONTENT = "api/v1/mycourses/getcontent";
  public static final String GET_PAGE_NO = "/api/v1/AuthoringMaster/GetPageNumber/{AuthoringId}";
  /**
   * The brace name is {ORGCode}, which differs in case from the {OrgCode} used in
   * GET_VERSION2New_URL.
   */
  public static final String GET_ON_PREMISE_URL = "api/v1/AccountConfiguration/IsOnPremise/{ORGCode}";
  /**
   * Without a key segment this reaches the parameters collection itself. The GetValue paths that
   * follow each add a fixed key as their last segment.
   */
  public static final String GET_APPLICATION_CONFIGURATION_STATUS_URL = "/api/v1/ConfigurableParameters";
  public static final String GET_BLOB_STORAGE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/Enable_BlobStorage";
  public static final String GET_ILT_ATTENDANCE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/AttendanceOnCurrentDate";
  public static final String GET_FMCF_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/FMCF";
  public static final String GET_ASSESSMENT_ATTEMPTS_DETAILS_FLAG = "/api/v1/ConfigurableParameters/GetValue/ShowAssessmentAttempts";
  public static final String GET_ASSESSMENT_PERCENTAGE_DETAILS_FLAG = "/api/v1/ConfigurableParameters/GetValue/ShowAssessmentPercentage";
  public static final String GET_ACTIVE_BANNER_PATHS = "api/v1/g/Banner/GetActiveBanners";
  /**
   * ILT_AVAILABILITY_POST_URL holds the same path, so both names post to one endpoint.
   */
  public static final String POST_REQUEST = "api/v1/ILTRequestResponse/PostRequest";
  public static final String ILT_AVAILABILITY_POST_URL = "api/v1/ILTRequestResponse/PostRequest";
  /**
   * Puts {ModuleID} before {CourseID}, as the other ILT request templates do.
   */
  public static final String ILT_REQUEST_RESPONSE_URL = "api/v1/ILTRequestResponse/GetByModuleIDFroDropout/{ModuleID}/{CourseID}";
  public static final String GET_REFRESHED_PROGRESS_STATUS = "api/v1/MyCourses/RefreshCourseProgressStatus";
  public static final String VIEW_POSITIONS = "api/v1/mycourses/ViewPositions";
  public static final String GET_IS_COURSE_APPLICABLE = "api/v1/mycourses/IsCourseApplicableToUser/{courseId}";
  public static final String GET_ASSESSMENT_RESULT_CONFIGURATIONS = "api/v1/courses/GetConfigAssessmentResult/{courseId}";
  /**
   * A post path that still takes {courseID} inside the path, not only in the request body.
   */
  public static final String POST_LAST_ACCESS_COURSE = "api/v1/Courses/PostLastAccessedDetails/{courseID}";
  public static final String GET_MULTILANGUAGE_COURSE = "api/v1/mycourses/GetMultiLangualModules/{CourseId}/{ModuleId}";
  public static final String GET_LAST_ACCESS_COURSE = "api/v1/Courses/GetLastAccessCourse";
  public static final String GET_SHOWTAB_COURSES = "api/v1/ConfigurableParameters/GetValue/SHOW_TAB_MYCOURSES";
  public static final String GET_COURSE_ACTIVE_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/MyCourse_ShowActive";
  public static final String GET_EXTERNAL_COURSES_STATUS_URL = "/api/v1/ConfigurableParameters/GetValue/SHOW_EXTERNAL_COURSES";
  /**
   * GET_COMPETENCY_MASTER_COURSE_DETAILS holds the same path under another name.
   */
  public static final String GET_MANAGER_EVALUATED_COURSES = "api/v1/mycourses/GetCompetencyMasterCourseDetails";
  public static final String GET_EVAL_TITLE = "api/v1/c/ProcessEvaluation/GetProcessManagement";
  public static final String GET_ALISON_COURSE_DETAILS = "api/v1/c/Alison/GetMyCoursesDetailed";
  public static final String GET_ALISON_COURSE_FROM_LMS = "api/v1/c/Alison/GetMyCoursesFromLMS";
  public static final String GET_ALISON_PROGRESS_GRAPH = "api/v1/c/Alison/AlisonGraphDetails";
  /**
   * GET_ALISON_ENROLLED_COURSE_URL has the same template, but names its segment {courseName}
   * instead of {courseShortName}.
   */
  public static final String GET_NAVIGATE_TO_ALISON_COURSE = "api/v1/c/Alison/GetCourseEnrolledLink/{courseShortName}";
  public static final String GET_ALISON_CATEGORISED_COURSES = "api/v1/c/Alison/GetCoursesByCategoryID/{categoryId}";
  public static final String GET_ALISON_COURSE_CATEGORIES = "api/v1/c/Alison/GetAllAlisonCategories";
  public static final String GET_ALISON_LINK = "api/v1/c/Alison/GetAlisonLoginLink";
  public static final String GET_ALISON_ENROLLED_COURSE_URL = "api/v1/c/Alison/GetCourseEnrolledLink/{courseName}";
  /**
   * GET_STAR_EVAL_TITLE ends in GetActiveEvaluation and GET_ACTIVE_EVALUATION in
   * GetActiveEvaluations. The two paths differ only by the trailing s.
   */
  public static final String GET_STAR_EVAL_TITLE = "api/v1/StarEvaluation/GetActiveEvaluation";
  public static final String GET_ACTIVE_EVALUATION = "api/v1/StarEvaluation/GetActiveEvaluations";
  public static final String GET_STAR_EVAL_QUESTIONS = "api/v1/StarEvaluation/GetQuestionsForEvaluation/{groupId}";
  public static final String GET_STAR_TRANSCATION_ID = "api/v1/StarEvaluation/GenerateTransactionId";
  public static final String GET_STAR_EVAL_PINS = "api/v1/StarEvaluation/GetPins";
  public static final String GET_STAR_USER_INFO = "api/v1/StarEvaluation/GetUserInfo";
  public static final String GET_STAR_VISIT_OPTIONS = "api/v1/StarEvaluation/GetAvailableVisitOptions";
  public static final String CHECK_ABSENT_STATUS = "api/v1/StarEvaluation/CheckAlreadyMarkedAbsent";
  public static final String MARK_ABSENT = "api/v1/StarEvaluation/MarkAbsent";
  public static final String POST_STAR_EVALUATION = "api/v1/StarEvaluation/PostEvaluationAnswers";
  public static final String POST_STAR_ADDITIONAL_DETAILS = "api/v1/StarEvaluation/PostAdditionalDetail";
  public static final String POST_STAR_FILE_UPLOAD = "api/v1/StarEvaluation/PostFileUpload";
  public static final String GET_STAR_EVAL_RESULT = "api/v1/StarEvaluation/GetEvaluationResultsForUser";
  public static final String GET_BULK_MANAGER_EVALUATED_COURSES = "api/v1/mycourses/GetManagerEvaluationData";
  /**
   * This is the only complete address here, with its own scheme and host. Prefixing it with the
   * base address used for the relative paths would produce an unusable path.
   */
  public static final String GET_SSO_USER_INFO = "https://auth.peoplestrong.com/auth/realms/380/protocol/openid-connect/userinfo";
  public static final String GET_COMPETENCY_MASTER_COURSE_DETAILS = "api/v1/mycourses/GetCompetencyMasterCourseDetails";
  public static final String GET_CEO_MSG_PROFILE_IMG = "api/v1/User/GetCEOProfile";
  public static final String GET_CALENDER_EVENTS_URL = "api/v1/calendar/ILTCalenderData";
  public static final String GET_ORG_CALENDER_EVENTS_URL = "api/v1/calendar/OrganizationCalenderData";
  public static final String GET_TRAINER_CALENDER_EVENTS_URL = "api/v1/calendar/ILTCalenderDataForTrainer";
  public static final String GET_SCHEDULES_COUNT_URL = "api/v1/ILTTrainingAttendance/Count";
  /**
   * Takes the same index and pageSize pair as the other paged ILTTrainingAttendance calls.
   * GET_SCHEDULES_COUNT_URL has no placeholder.
   */
  public static final String GET_SCHEDULES_URL = "api/v1/ILTTrainingAttendance/{index}/{pageSize}";
  public static final String POST_ATTENDANCE_URL = "api/v1/ILTTrainingAttendance";
  public static final String GET_SCHEDULE_NEW_LIST = "api/v1/ILTSchedule/GetScheduleData";
  public static final String GET_NEW_SCHEDULE_BY_ID = "api/v1/ILTSchedule/GetScheduleDetailsByID";
  /**
   * Takes four segments in the order page index, page size, course and module, which puts course
   * before module, unlike the ILT request templates.
   */
  public static final String GET_NEW_SCHEDULE_DETAILS = "api/v1/ILTTrainingAttendance/GetILTSchedules/{pageIndex}/{pageSize}/{courseID}/{moduleID}";
  public static final String GET_ORG_CALENDER_ACADEMY_URL = "api/v1/ILTSchedule/GetAcademyTypeAhead/Internal";
  public static final String POST_USER_ATTENDANCE_DETAILS = "api/v1/ILTTrainingAttendance/GetDetailsForUserAttendance";
  public static final String GET_SCHEDULE_TOPICS = "api/v1/ModuleTopicAssociation/GetTopicDetailsByModuleId/{ModuleId}";
  public static final String GET_PREREQUISITE_COURSE_STATUS = "api/v1/Courses/GetPrerequisiteCourseStatus";
  public static final String GET_EXPIRING_COURSES = "api/v1/ConfigurableParameters/GetValue/EXPIRED_COURSES";
  public static final String GET_TODO_LIST_URL = "/api/v1/ToDoPriorityList/GetToDoList";
  public static final String GET_PROFAB_PRODUCTS = "api/v1/g/Product";
  /**
   * GET_PROFAB_PRODUCT_DETAILS takes {categoryId}, while the GetXByProductId paths below take
   * {productID}.
   */
  public static final String GET_PROFAB_PRODUCT_DETAILS = "api/v1/g/Product/{categoryId}";
  public static final String GET_PROFAB_PRODUCT_INFO = "api/v1/g/Product/GetProductByProductId/{productID}";
  public static final String GET_PROFAB_PRODUCT_IMAGES = "api/v1/g/Product/GetImageByProductId/{productID}";
  public static final String GET_PROFAB_CATEGORIES = "api/v1/g/Product/GetCategory";
  public static final String GET_PROFAB_FEATURE = "api/v1/g/Product/Feature";
  public static final String GET_PROFAB_ADVANTAGE = "api/v1/g/Product/Advantage";
  public static final String GET_PROFAB_FEATURE_DETAILS = "api/v1/g/Product/GetFeatureByProductId/{productID}";
  public static final String GET_PROFAB_ADVANTAGE_DETAILS = "api/v1/g/Product/GetAdvantageByProductId/{productID}";
  public static final String GET_PROFAB_BENIFIT_DETAILS = "api/v1/g/Product/GetBenefitByProductId/{productID}";
  /**
   * The two analytics paths differ only in Entry versus Entries at the end.
   */
  public static final String GET_PROFAB_ANALYTICS = "api/v1/g/Product/ProductAccessibilityEntry";
  public static final String GET_PROFAB_COMPARE_ANALYTICS = "api/v1/g/Product/ProductAccessibilityEntries";
  /**
   * This path and the next are identical except for one segment: YourJobRole here and CareerPath
   * there. Both hard-code page 1, size 10 and the fixed null, false and recently segments.
   */
  public static final String GET_USER_ROLE_BASED_COURSES = "api/v1/mycourses/1/10/null/null/null/null/null/false/recently/null/YourJobRole/null";
  public static final String GET_CAREER_BASED_COURSES = "api/v1/mycourses/1/10/null/null/null/null/null/false/recently/null/CareerPath/null";
  /**
   * GET_CAREER_JOB_ROLE holds the same path under another name.
   */
  public static final String GET_CAREER_JOB_NAMES = "api/v1/mycourses/GetCareerJobRolesNames";
  public static final String ADD_JOB_ROLE = "api/v1/mycourses/AddCareerJobRoles";
  public static final String GET_CAREER_JOB_ROLE = "api/v1/mycourses/GetCareerJobRolesNames";
  public static final String DELETE_ASPIRING_ROLE = "api/v1/jobrole/DeleteUserCarrerJobrole";
  /**
   * Holds the same path as MANAGER_DASHBOARD_URL, so both names reach one endpoint.
   */
  public static final String GET_TEAM_MEMBERS_LIST = "api/v1/AnalyticalDashboard/GetDashboardCourseData";
  public static final String DEVELOPMENT_PLANS_COURSE_URL = "api/v1/c/DevelopmentPlan/EndUserDevPlan";
  /**
   * Takes {courseId} as its only segment. DEVELOPMENT_PLANS_COURSE_URL, just above it, has no
   * placeholder.
   */
  public static final String DEVELOPMENT_PLANS_COURSELIST_URL = "api/v1/c/DevelopmentPlan/GetDevPlanCourses/{courseId}";
  /**
   * Takes a single {courseId} segment under the api/v1/c prefix.
   */
  public static final String OPEN_AI_URL = "api/v1/c/OpenAI/Questions/{courseId}";

  /**
   * Takes a single {courseId} segment and sits under Courses without the /c segment.
   */
  public static final String ADDITIONAL_RESOURCE_URL = "api/v1/Courses/AdditionalResourceForCourse/{courseId}";
  /**
   * Both TCP paths share the api/v1/c/TCP prefix and take no placeholders, so they are sent
   * exactly as written.
   */
  public static final String GET_LCP_TCP_DETAILS = "api/v1/c/TCP/GetLCPTCPDetails";
  public static final String GET_TCP_DETAILS = "api/v1/c/TCP/GetTCPDetails";

}
