<?xml version="1.0" encoding="UTF-8"?>
<!-- Makes the XML of an OrgMember from the XML of a Person. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/Person">
    <OrgMember class="com.prirabex.javaxml.example.OrgMember">
      <memberNo><xsl:value-of select="id"/></memberNo>
      <name><xsl:value-of select="concat(firstName, ' ', lastName)"/></name>
      <xsl:copy-of select="email"/>
    </OrgMember>
  </xsl:template>
</xsl:stylesheet>
