/*
 * Declares the Retrofit service for the app's backend. It covers logins and password changes for
 * three user tiers, lookups down an administrative hierarchy (division, district, tahsil, gram
 * panchayat, village, vasti), work and site-visit queries, visit approval, photo, video and
 * document uploads, and jalashay survey records with their particulars and income rows. Retrofit
 * turns each abstract method into an HTTP request, and the returned Call does nothing until the
 * caller executes or enqueues it. Insert and update calls return the server's reply as an Integer.
 * Password, approval, level-update and delete calls use Void, so their reply body is not
 * converted.
 */
package com.galviza.zp_gadchirolipesaswqms.Services;

import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_AppDetails;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_DivAndDistrict;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GMPT;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_GP;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayIncome;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayInfo;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JalashayPerticular;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_JilhaVyavsthapak;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitCount;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitMahiti;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_SiteVisitWork;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Tahsil;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TahsilList;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Taluka;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TalukaVyavsthapak;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_TransactionYear;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_User;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Vasti;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Village;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_VisitedWork;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_Work;
import com.galviza.zp_gadchirolipesaswqms.Pojo.Pojo_WorkLevel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path here is relative, so it is resolved against the base URL of whichever Retrofit
 * instance creates this interface. The declared response types depend on the converter that
 * instance was built with.
 */
public interface UserServices {

    //Login
    @FormUrlEncoded
    @POST("SelectGramUserLogin")
    Call<Pojo_User> login(@Field("UserName") String UserName,@Field("Password") String password);
    /**
     * Uses the same UserName and Password form fields as login. The three login methods differ
     * only in the endpoint they post to and the type the reply is deserialized into.
     */
    @FormUrlEncoded
    @POST("SelectPSUserLogin")
    Call<Pojo_TalukaVyavsthapak> PSlogin(@Field("UserName") String UserName, @Field("Password") String password);
    @FormUrlEncoded
    @POST("SelectZPUserLogin")
    Call<Pojo_JilhaVyavsthapak> ZPlogin(@Field("UserName") String userName, @Field("Password") String password);

    /**
     * The Java parameter is UserId, but it is sent under the key GramUserId. The Void result means
     * success or failure can only be read from the HTTP status.
     */
    @FormUrlEncoded
    @POST("UpdateGramUserPassword")
    Call<Void> changePassword(@Field("GramUserId") String UserId, @Field("Password") String password);

    //select
    @GET("SelectWorkCountByVillage/{GPId}")
    Call<List<Pojo_Village>> get_Village(@Path("GPId") int GPId);

    /**
     * This method posts to the gram-panchayat-by-tahsil endpoint and reads the reply as Pojo_GP,
     * even though its name mirrors get_GP below. Callers should choose by endpoint and result
     * type. The int argument is written as its decimal string into the path segment.
     */
    @GET("SelectGramPanchayatByTahsil_Id/{Tahsil_Id}")
    Call<List<Pojo_GP>> get_GMPT(@Path("Tahsil_Id") int Tahsil_Id);

    /**
     * This method hits the work-count-by-tahsil endpoint and reads the reply into Pojo_GMPT, the
     * reverse of the pairing in the method name above.
     */
    @GET("SelectWorkCountByTahsil_Id/{Tahsil_Id}")
    Call<List<Pojo_GMPT>> get_GP(@Path("Tahsil_Id") int Tahsil_Id);

    /**
     * Shares its endpoint with get_TahsilList. Retrofit parses the same JSON reply into whichever
     * element type the caller picks, so changing the path means changing both methods.
     */
    @GET("SelectTahsilByDist_Id/{Dist_Id}")
    Call<List<Pojo_Tahsil>> get_Tahsil(@Path("Dist_Id") int District_Id);

    /**
     * Same request as get_Tahsil. Only the Java type the list elements are mapped to is different.
     */
    @GET("SelectTahsilByDist_Id/{Dist_Id}")
    Call<List<Pojo_TahsilList>> get_TahsilList(@Path("Dist_Id") int District_Id);

    /**
     * Returns per-district work counts, keyed by the same Dist_Id path value the tahsil lookups
     * take.
     */
    @GET("SelectWorkCountByDist_Id/{Dist_Id}")
    Call<List<Pojo_Taluka>> get_Taluka(@Path("Dist_Id") int District_Id);

    /**
     * Takes no arguments and returns the full list from a fixed path.
     */
    @GET("Select_TransactionYear")
    Call<List<Pojo_TransactionYear>> getTransactionYear();

    /**
     * Returns a single object, not a list, for one Gram_Id.
     */
    @GET("SelectDivisionByGram_Id/{Gram_Id}")
    Call<Pojo_DivAndDistrict> getDivision(@Path("Gram_Id") int Gram_Id);

    /**
     * The VillageId segment picks which village's vasti-level work counts come back.
     */
    @GET("SelectWorkCountByVasti/{VillageId}")
    Call<List<Pojo_Vasti>> getVasti(@Path("VillageId") int VillageId);

    /**
     * Fetches one visit record by its id. The result is an object, not a list.
     */
    @GET("Select_SiteVisitByVisitId/{VisitId}")
    Call<Pojo_SiteVisitMahiti> getSiteVisitDetails(@Path("VisitId") int VisitId);

    /**
     * Six path segments are filled strictly in parameter order. Because all six are int, swapping
     * two arguments still compiles but requests a different record set. Primitives cannot be null,
     * so every segment always receives a number.
     */
    @GET("SelectWork/{Div_Id}/{Dist_Id}/{Tahsil_Id}/{GPId}/{Village_Id}/{VastiId}")
    Call<List<Pojo_Work>> getWork( @Path("Div_Id") int Div_Id,@Path("Dist_Id") int Dist_Id,@Path("Tahsil_Id") int Tahsil_Id,@Path("GPId") int GPId,@Path("Village_Id") int Village_Id,@Path("VastiId") int VastiId);

    /**
     * A parameterless lookup of the available work levels.
     */
    @GET("SelectLevel")
    Call<List<Pojo_WorkLevel>> getWorkLevel();

    /**
     * UserId and Flag are sent as path segments in that order, and Flag's number goes out
     * unchanged.
     */
    @GET("SelectSiteVisitCount/{UserId}/{Flag}")
    Call<Pojo_SiteVisitCount> getSiteVisitCount(@Path("UserId") int UserId,@Path("Flag") int Flag);

    /**
     * The app passes its version code in the path and gets back one Pojo_AppDetails.
     */
    @GET("SelectAppDetails/{VersionCode}")
    Call<Pojo_AppDetails> getAppDetails(@Path("VersionCode") int VersionCode);

    /**
     * Visits for a single WorkId, further narrowed by the UserId and Flag segments.
     */
    @GET("Select_SiteVisitByWorkId/{WorkId}/{UserId}/{Flag}")
    Call<List<Pojo_VisitedWork>> getSiteVisitWork(@Path("WorkId") int WorkId,@Path("UserId") int UserId,@Path("Flag") int Flag);

    /**
     * Shares its six-int signature with the pending and approved variants below. Only the endpoint
     * changes, so the same argument order and meaning apply to all three.
     */
    @GET("Select_AllSiteVisitByGPId/{TransYearId}/{PSId}/{GPId}/{WorkId}/{UserId}/{Flag}")
    Call<List<Pojo_SiteVisitWork>> getSitevisitedWork(@Path("TransYearId") int TransYearId
                                                     ,@Path("PSId") int PSId
                                                     ,@Path("GPId") int GPId
                                                     ,@Path("WorkId") int WorkId
                                                     ,@Path("UserId") int UserId
                                                     ,@Path("Flag") int Flag);

    /**
     * Same parameters and result type as getSitevisitedWork. It requests the pending-visit
     * endpoint instead.
     */
    @GET("Select_PendingSiteVisitByGPId/{TransYearId}/{PSId}/{GPId}/{WorkId}/{UserId}/{Flag}")
    Call<List<Pojo_SiteVisitWork>> getPendingSitevisitedWork(@Path("TransYearId") int TransYearId
            ,@Path("PSId") int PSId
            ,@Path("GPId") int GPId
            ,@Path("WorkId") int WorkId
            ,@Path("UserId") int UserId
            ,@Path("Flag") int Flag);

    /**
     * Same parameters and result type as the two previous methods. It requests the approved-visit
     * endpoint instead.
     */
    @GET("Select_ApprovedSiteVisitByGPId/{TransYearId}/{PSId}/{GPId}/{WorkId}/{UserId}/{Flag}")
    Call<List<Pojo_SiteVisitWork>> getApprovedSitevisitedWork(@Path("TransYearId") int TransYearId
            ,@Path("PSId") int PSId
            ,@Path("GPId") int GPId
            ,@Path("WorkId") int WorkId
            ,@Path("UserId") int UserId
            ,@Path("Flag") int Flag);

    /**
     * Sent as form fields. The approver's name travels as free text next to the two numeric ids,
     * and a null ApproverName would be left out of the body.
     */
    @FormUrlEncoded
    @POST("Approve_SiteVisit")
    Call<Void> Approve_SiteVisit(@Field("VisitId") int VisitId
                                ,@Field("ApproverName") String ApproverName
                                ,@Field("UserId") int UserId);

    //Insert
    @Multipart
    @POST("uploadPhoto")
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    @Multipart
    @POST("uploadPhoto2")
    Call<ResponseBody> uploadImageTwo(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * Same two-part multipart body as the other photo uploads, posted to the third photo endpoint.
     */
    @Multipart
    @POST("uploadPhoto3")
    Call<ResponseBody> uploadImageThree(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * Same two-part multipart body as the other photo uploads, posted to the fourth photo
     * endpoint.
     */
    @Multipart
    @POST("uploadPhoto4")
    Call<ResponseBody> uploadImageFour(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * Same two-part multipart body as the other photo uploads, posted to the fifth photo endpoint.
     */
    @Multipart
    @POST("uploadPhoto5")
    Call<ResponseBody> uploadImageFive(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * Same two-part multipart body as the other photo uploads, posted to the sixth photo endpoint.
     */
    @Multipart
    @POST("uploadPhoto6")
    Call<ResponseBody> uploadImageSix(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * Same two-part multipart body as the other photo uploads, posted to the seventh photo
     * endpoint.
     */
    @Multipart
    @POST("uploadPhoto7")
    Call<ResponseBody> uploadImageSeven(@Part MultipartBody.Part part, @Part("description") RequestBody description);

    /**
     * The video upload uses the same part layout as the photos. The file's content type comes from
     * the RequestBody the caller wraps inside the Part.
     */
    @Multipart
    @POST("uploadVideo")
    Call<ResponseBody> uploadVedio(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    /**
     * Two int form fields. WorkId comes first and LevelId second, matching the parameter order.
     */
    @FormUrlEncoded
    @POST("UpdateWorkLevel")
    Call<Void> update_WorkLevel(@Field("WorkId") int WorkId
                               ,@Field("LevelId") int LevelId);

    /**
     * Form keys are sent exactly as spelled, so the latitude and longitude keys here must match
     * what the server reads. VisitId is a String in this method, while the visit calls above pass
     * it as an int.
     */
    @FormUrlEncoded
    @POST("uploadPhotoDetails")
    Call<Integer> insertSiteVisitPhotoDetails(@Field("VisitId") String VisitId
                                            ,@Field("UplaodPhotoLatitude") String UplaodPhotoLatitude
                                            ,@Field("UploadPhotoLongitude") String UploadPhotoLongitude);

    /**
     * Mirrors the photo-details call, with video-specific coordinate keys, and returns the
     * server's Integer reply.
     */
    @FormUrlEncoded
    @POST("uploadVideoDetails")
    Call<Integer> insertSiteVisitVedioDetails(@Field("VisitId") String VisitId
                                             ,@Field("UplaodVideoLatitude") String UplaodVideoLatitude
                                             ,@Field("UploadVideoLongitude") String UploadVideoLongitude);

    /**
     * Numbers are written as text form values. For example, a BhautikPragati of 45.5 goes out as
     * "45.5" and a Flag of 1 as "1". Any String argument that is null is dropped from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Insert_SiteVisit")
    Call<Integer> insertSiteVisit(@Field("WorkId") int WorkId
                                ,@Field("LevelId") int LevelId
                                ,@Field("SubLevelId") int SubLevelId
                                ,@Field("VIsitTapshil") String VIsitTapshil
                                ,@Field("Latitude")String Latitude
                                ,@Field("Longitude")String Longitude
                                ,@Field("Shera") String Shera
                                ,@Field("DeviceName") String DeviceName
                                ,@Field("VisitorName") String VisitorName
                                ,@Field("Flag") int Flag
                                ,@Field("UserId") int UserId
            ,@Field("BhautikPragati") double BhautikPragati);

    /**
     * Takes VisitId plus the same fields as insertSiteVisit, except DeviceName and VisitorName,
     * which are not sent on update.
     */
    @FormUrlEncoded
    @POST("Update_SiteVisit")
    Call<Integer> update_SiteVisit(@Field("VisitId") int VisitId
            ,@Field("WorkId") int WorkId
            ,@Field("LevelId") int LevelId
            ,@Field("SubLevelId") int SubLevelId
            ,@Field("VIsitTapshil") String VIsitTapshil
            ,@Field("Latitude")String Latitude
            ,@Field("Longitude")String Longitude
            ,@Field("Shera") String Shera
            ,@Field("Flag") int Flag
            ,@Field("UserId") int UserId
            ,@Field("BhautikPragati") double BhautikPragati);

    //Change Password
    @FormUrlEncoded
    @POST("UpdateZPUserPassword")
    Call<Void> ZPchangePassword(@Field("ZPUserId") String ZPUserId, @Field("Password") String password);

    /**
     * Same shape as ZPchangePassword. Only the id key, PSUserId, and the endpoint differ, so the
     * caller must pick the method that matches the logged-in tier.
     */
    @FormUrlEncoded
    @POST("UpdatePSUserPassword")
    Call<Void> PSchangePassword(@Field("PSUserId") String PSUserId, @Field("Password") String password);

    /**
     * Posts the caller-built file part to the transfer-document endpoint. Its path may later be
     * passed as TransferredUploadPath in the survey calls.
     */
    @Multipart
    @POST("uploadTransferDoc")
    Call<ResponseBody> uploadHastantaran(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    /**
     * The first of two jalashay photo slots, using the same part layout as the site-visit photos.
     */
    @Multipart
    @POST("uploadJalashayPhoto1")
    Call<ResponseBody> uploadJalashayPhotoOne(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    /**
     * The second jalashay photo slot, differing from the first only in endpoint.
     */
    @Multipart
    @POST("uploadJalashayPhoto2")
    Call<ResponseBody> uploadJalashayPhotoTwo(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    /**
     * Posts one document file plus the "description" part to the uploadSatBara endpoint.
     */
    @Multipart
    @POST("uploadSatBara")
    Call<ResponseBody> uploadSatbara(@Part MultipartBody.Part file, @Part("description") RequestBody description);

    /**
     * A long positional list where many neighbouring parameters are int or String, so a misordered
     * argument compiles without error. The value passed as QuantitytypeOfFishSeedLastYear is sent
     * under the key FishSeedDetails. Yes/no style fields such as IsTransferred and IsAuctionDone
     * are plain ints, and their numbers go out unchanged.
     */
    @FormUrlEncoded
    @POST("Insert_JalashayMahiti")
    Call<Integer> insert_JalashaySarvekshan(@Field("Div_Id") int Div_Id,
                                     @Field("Dist_Id") int Dist_Id,
                                     @Field("Tahsil_Id") int Tahsil_Id,
                                     @Field("GPId") int GPId,
                                     @Field("TransYearId") int TransYearId,
                                     @Field("TotalJalashay") int TotalJalashay,
                                     @Field("IsTransferred") int IsTransferred,
                                     @Field("TransferReason") String TransferReason,
                                     @Field("JalshayBoundaryLevel") int JalshayBoundaryLevel,
                                     @Field("WaterNotStoredReason") String WaterNotStoredReason,
                                     @Field("LeakageMeasures") String LeakageMeasures,
                                     @Field("ImprovementMeasures") String ImprovementMeasures,
                                     @Field("IsAuctionDone") int  IsAuctionDone,
                                     @Field("AuctionMethod") int  AuctionMethod,
                                     @Field("ContractWithoutAuctionReason") String ContractWithoutAuctionReason,
                                     @Field("ResolutionAuthority") int ResolutionAuthority,
                                     @Field("IsIncomeGenerated") int IsIncomeGenerated,
                                     @Field("IncomeSources") String IncomeSources,
                                     @Field("BankName") String BankName,
                                     @Field("BankAccountNo") String BankAccountNo,
                                     @Field("BankIFSCCode") String BankIFSCCode,
                                     @Field("BankBranch") String BankBranch,
                                     @Field("IsIncludedInPlan") int IsIncludedInPlan,
                                     @Field("NotIncludedReason") String NotIncludedReason,
                                     @Field("WorkDoneFromIncome") String WorkDoneFromIncome,
                                     @Field("IncomeIncreaseMeasures") String IncomeIncreaseMeasures,
                                     @Field("FishSeedDetails") String QuantitytypeOfFishSeedLastYear,
                                     @Field("IsFishingLicenseGiven") int IsFishingLicenseGiven,
                                     @Field("MaintenanceBy") int MaintenanceBy,
                                     @Field("OtherMaintenanceName") String OtherMaintenanceName,
                                     @Field("Remarks") String Remarks,
                                     @Field("IsTransferredUploadFlag") int  IsTransferredUploadFlag,
                                     @Field("TransferredUploadPath") String TransferredUploadPath,
                                     @Field("CreateBy") int CreateBy);


    /**
     * The same form fields as insert_JalashaySarvekshan, in the same order, with SurveyId
     * prepended to pick the record to update. Changes to one field list usually need the same
     * change in the other.
     */
    @FormUrlEncoded
    @POST("Update_JalashayMahiti")
    Call<Integer> Update_JalashayMahiti(@Field("SurveyId") int SurveyId,
                                        @Field("Div_Id") int Div_Id,
                                    @Field("Dist_Id") int Dist_Id,
                                    @Field("Tahsil_Id") int Tahsil_Id,
                                    @Field("GPId") int GPId,
                                    @Field("TransYearId") int TransYearId,
                                    @Field("TotalJalashay") int TotalJalashay,
                                    @Field("IsTransferred") int IsTransferred,
                                    @Field("TransferReason") String TransferReason,
                                    @Field("JalshayBoundaryLevel") int JalshayBoundaryLevel,
                                    @Field("WaterNotStoredReason") String WaterNotStoredReason,
                                    @Field("LeakageMeasures") String LeakageMeasures,
                                    @Field("ImprovementMeasures") String ImprovementMeasures,
                                    @Field("IsAuctionDone") int  IsAuctionDone,
                                    @Field("AuctionMethod") int  AuctionMethod,
                                    @Field("ContractWithoutAuctionReason") String ContractWithoutAuctionReason,
                                    @Field("ResolutionAuthority") int ResolutionAuthority,
                                    @Field("IsIncomeGenerated") int IsIncomeGenerated,
                                    @Field("IncomeSources") String IncomeSources,
                                    @Field("BankName") String BankName,
                                    @Field("BankAccountNo") String BankAccountNo,
                                    @Field("BankIFSCCode") String BankIFSCCode,
                                    @Field("BankBranch") String BankBranch,
                                    @Field("IsIncludedInPlan") int IsIncludedInPlan,
                                    @Field("NotIncludedReason") String NotIncludedReason,
                                    @Field("WorkDoneFromIncome") String WorkDoneFromIncome,
                                    @Field("IncomeIncreaseMeasures") String IncomeIncreaseMeasures,
                                    @Field("FishSeedDetails") String QuantitytypeOfFishSeedLastYear,
                                    @Field("IsFishingLicenseGiven") int IsFishingLicenseGiven,
                                    @Field("MaintenanceBy") int MaintenanceBy,
                                    @Field("OtherMaintenanceName") String OtherMaintenanceName,
                                    @Field("Remarks") String Remarks,
                                    @Field("IsTransferredUploadFlag") int  IsTransferredUploadFlag,
                                    @Field("TransferredUploadPath") String TransferredUploadPath,
                                    @Field("CreateBy") int CreateBy);

    /**
     * Returns one survey record for the given SurveyId.
     */
    @GET("Select_JalashayMahitiBySurveyId/{SurveyId}")
    Call<Pojo_JalashayInfo> getJalshayInfo(@Path("SurveyId") int SurveyId);

    /**
     * Report query filtered by three path segments in the order Tahsil_Id, GPId, TransYearId.
     */
    @GET("Select_JalashayMahitiForReport/{Tahsil_Id}/{GPId}/{TransYearId}")
    Call<List<Pojo_JalashayInfo>> getJalashayInfoList(@Path("Tahsil_Id") int Tahsil_Id, @Path("GPId") int GPId,@Path("TransYearId") int TransYearId);

    /**
     * Lists every particular row stored under one survey.
     */
    @GET("Select_JalashayParticularInfo/{SurveyId}")
    Call<List<Pojo_JalashayPerticular>> getJalashayPerticular(@Path("SurveyId") int SurveyId);
    /**
     * Lists the income rows stored under one survey.
     */
    @GET("Select_JalashayIncome/{SurveyId}")
    Call<List<Pojo_JalashayIncome>> getJalashayIncome(@Path("SurveyId") int SurveyId);

    @POST("Insert_JalashayIncome")
    Call<Integer> insert_JalashayIncome(@Body  Pojo_JalashayIncome pojo_jalashayIncome);

    /**
     * Fetches a single particular row by its own JP_Id rather than by survey.
     */
    @GET("Select_JalashayParticularInfoByJP_Id/{JP_Id}")
    Call<Pojo_JalashayPerticular> getJPByJPId(@Path("JP_Id") int JP_Id);

    /**
     * Deletes one particular row by JP_Id and sends CreateBy with it. The Void result exposes only
     * the HTTP status.
     */
    @FormUrlEncoded
    @POST("Delete_JalashayParticularInfo")
    Call<Void> Delete_JalashayParticularInfo(@Field("JP_Id") int JP_Id,@Field("CreateBy") int CreateBy);

    /**
     * Date fields such as ValidFrom and TransferAdeshDate are plain Strings, so their format is
     * whatever the caller passes. SinchanCapacity is a double written as its decimal text.
     */
    @FormUrlEncoded
    @POST("Insert_JalashayParticularInfo")
    Call<Integer> Insert_JalashayParticularInfo(@Field("SurveyId") int SurveyId,
                                        @Field("JalashayName") String JalashayName,
                                        @Field("VillageId") int VillageId,
                                        @Field("VastiId") int VastiId,
                                        @Field("VillageSurveyNo") String VillageSurveyNo,
                                        @Field("SinchanCapacity") double SinchanCapacity,
                                        @Field("JalsathaDuration") int JalsathaDuration,
                                        @Field("NiyojanLevel") int NiyojanLevel,
                                        @Field("NiyojanByOther") String NiyojanByOther,
                                        @Field("IsBusinessUse") int IsBusinessUse,
                                        @Field("BusinessType") String BusinessType,
                                        @Field("ValidFrom") String ValidFrom,
                                        @Field("ValidTo") String ValidTo,
                                        @Field("BusinessYantrana") int BusinessYantrana,
                                        @Field("BusinessYantranaOther") String BusinessYantranaOther,
                                        @Field("IsTransferred") int IsTransferred,
                                        @Field("TransferReason") String TransferReason,
                                        @Field("TransferAdeshKramank") String TransferAdeshKramank,
                                        @Field("TransferAdeshDate") String TransferAdeshDate,
                                        @Field("CreateBy") int CreateBy);

    /**
     * Takes JP_Id plus the same fields as Insert_JalashayParticularInfo, in the same order, and
     * should be kept in step with it.
     */
    @FormUrlEncoded
    @POST("Update_JalashayParticularInfo")
    Call<Integer> Update_JalashayParticularInfo(@Field("JP_Id") int JP_Id,
                                                @Field("SurveyId") int SurveyId,
                                                @Field("JalashayName") String JalashayName,
                                                @Field("VillageId") int VillageId,
                                                @Field("VastiId") int VastiId,
                                                @Field("VillageSurveyNo") String VillageSurveyNo,
                                                @Field("SinchanCapacity") double SinchanCapacity,
                                                @Field("JalsathaDuration") int JalsathaDuration,
                                                @Field("NiyojanLevel") int NiyojanLevel,
                                                @Field("NiyojanByOther") String NiyojanByOther,
                                                @Field("IsBusinessUse") int IsBusinessUse,
                                                @Field("BusinessType") String BusinessType,
                                                @Field("ValidFrom") String ValidFrom,
                                                @Field("ValidTo") String ValidTo,
                                                @Field("BusinessYantrana") int BusinessYantrana,
                                                @Field("BusinessYantranaOther") String BusinessYantranaOther,
                                                @Field("IsTransferred") int IsTransferred,
                                                @Field("TransferReason") String TransferReason,
                                                @Field("TransferAdeshKramank") String TransferAdeshKramank,
                                                @Field("TransferAdeshDate") String TransferAdeshDate,
                                                @Field("CreateBy") int CreateBy);

    /**
     * Posts to the delete-by-survey endpoint with only SurveyId and CreateBy, with no per-row id.
     */
    @FormUrlEncoded
    @POST("Delete_JalashayIncomeBySurveyId")
    Call<Void> delete_JalashayIncome(@Field("SurveyId") int SurveyId,@Field("CreateBy") int CreateBy);
}
