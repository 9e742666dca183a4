// Part of the stand-in for the school's web service (see README.md, "stubs/").
// The school's own pages (information, prayer, other pages), its blogs, and a child's parent profile.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: CmsPages (CMSPagesID, ClientID, InstituteID, PageName, PageTitle, PageType "Information"/
 * "Prayer"/"SchoolTiming"/"TimeTable"/"Other", PageDetails as HTML, OrderNo), Blogs (BlogsID, ClientID,
 * InstituteID, BlogTitle, BlogImage, BlogDetails as HTML, CreateOn as ISO date-time), ParentProfiles
 * (ParentProfileID, ParentMemberID: the Members row holding the children's ParentMemberID, and the
 * keys GetParentProfile returns, dates as ISO dates).
 */
final class PageMethods {
    private static final String[] PROFILE_KEYS = {"ParentProfileID", "FullName", "FirstName", "LastName", "RelationTypeTerm",
            "ContactNo", "MobileNo", "EmailID", "OccupationTerm", "DesignationOccupationTerm", "OccupationDetails", "OfficeAddress",
            "HomeAddress", "HighestStudyTerm", "IsPickup", "IDNo", "IDTypeTerm", "Avtar", "IDProofAttached"};
    private static final String[] PROFILE_DATES = {"DateOfBirth", "DateOfAnniversary", "DateOfIssue", "DateOfExpiry"};

    private PageMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_cmspage.asmx. InstituteID, ClientID, UserID, BeachID -> the school's pages of every type:
        // [{"CMSPagesID","PageName","PageTitle","PageType"}].
        s.on("GetCmsPages", q -> {
            List<Map<String, Object>> pages = db.select("CmsPages", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            pages.sort(Comparator.comparingLong(m -> m.get("OrderNo") instanceof Number ? ((Number) m.get("OrderNo")).longValue() : 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> page : pages)
                out.add(Store.row("CMSPagesID", page.get("CMSPagesID"), "PageName", page.get("PageName"),
                        "PageTitle", page.get("PageTitle"), "PageType", page.get("PageType")));
            return Reply.rows(out);
        });

        // apk_cmspage.asmx. CMSPageID -> [{"PageDetails"}].
        s.on("GetCmsPageDetail", q -> {
            Map<String, Object> page = db.first("CmsPages", "CMSPagesID", p(q, "CMSPageID"));
            return page == null ? Reply.noData() : Reply.json(List.of(Store.row("CMSPagesID", page.get("CMSPagesID"),
                    "PageName", page.get("PageName"), "PageDetails", page.get("PageDetails"))));
        });

        // apk_blogs.asmx. InstituteID, ClientID, UserID, BeachID -> newest first:
        // [{"BlogsID","BlogTitle","BlogImage","CreateOn" ("/Date(ms)/")}].
        s.on("GetBlogList", q -> {
            List<Map<String, Object>> blogs = db.select("Blogs", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            blogs.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("CreateOn"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> blog : blogs)
                out.add(Store.row("BlogsID", blog.get("BlogsID"), "BlogTitle", blog.get("BlogTitle"),
                        "BlogImage", blog.get("BlogImage"), "CreateOn", Reply.netDate(blog.get("CreateOn"))));
            return Reply.rows(out);
        });

        // apk_blogs.asmx. BlogID -> [{"BlogsID","BlogTitle","BlogDetails"}].
        s.on("GetBlogDetail", q -> {
            Map<String, Object> blog = db.first("Blogs", "BlogsID", p(q, "BlogID"));
            return blog == null ? Reply.noData() : Reply.json(List.of(Store.row("BlogsID", blog.get("BlogsID"),
                    "BlogTitle", blog.get("BlogTitle"), "BlogDetails", blog.get("BlogDetails"))));
        });

        // apk_parentprofile.asmx. MemberID (the child), ClientID, InstituteID, BeachID -> the child's
        // father, mother and guardian: [{PROFILE_KEYS..., "DateOfBirth","DateOfAnniversary","DateOfIssue",
        // "DateOfExpiry" ("/Date(ms)/" or null)}].
        s.on("GetParentProfile", q -> {
            Map<String, Object> child = db.first("Members", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (child != null && child.get("ParentMemberID") != null) {
                for (Map<String, Object> profile : db.select("ParentProfiles", "ParentMemberID", child.get("ParentMemberID"))) {
                    Map<String, Object> row = Store.row();
                    for (String k : PROFILE_KEYS) row.put(k, profile.get(k));
                    for (String k : PROFILE_DATES) row.put(k, Reply.netDate(profile.get(k)));
                    out.add(row);
                }
            }
            return Reply.rows(out);
        });
    }
}
